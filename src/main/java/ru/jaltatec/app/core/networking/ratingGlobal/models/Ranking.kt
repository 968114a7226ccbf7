package ru.jaltatec.app.core.networking.ratingGlobal.models

/**
 * The same model stands in the core module; this name points at it.
 */
typealias Ranking = ru.jaltatec.core.networking.ratingGlobal.models.Ranking
