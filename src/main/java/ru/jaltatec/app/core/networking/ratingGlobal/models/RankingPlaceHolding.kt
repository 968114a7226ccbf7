package ru.jaltatec.app.core.networking.ratingGlobal.models

/**
 * The same model stands in the core module; this name points at it.
 */
typealias RankingPlaceHolding = ru.jaltatec.core.networking.ratingGlobal.models.RankingPlaceHolding
