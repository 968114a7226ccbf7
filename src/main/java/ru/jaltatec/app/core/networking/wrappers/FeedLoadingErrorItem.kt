package ru.jaltatec.app.core.networking.wrappers

/**
 * The same model stands in the core module; this name points at it.
 */
typealias FeedLoadingErrorItem = ru.jaltatec.core.networking.wrappers.FeedLoadingErrorItem
