package ru.jaltatec.app.core.networking.ratingGlobal

/**
 * The same model stands in the core module; this name points at it.
 */
typealias RatingWidget = ru.jaltatec.core.networking.ratingGlobal.RatingWidget
