package ru.jaltatec.app.core.networking.wrappers

/**
 * The same model stands in the core module; this name points at it.
 */
typealias FeedPostWrapper = ru.jaltatec.core.networking.wrappers.FeedPostWrapper
