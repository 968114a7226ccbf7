package ru.jaltatec.app.core.networking.feedScreen

/**
 * The same model stands in the core module; this name points at it.
 */
typealias FeedImportantWorksWrapper = ru.jaltatec.core.networking.feedScreen.FeedImportantWorksWrapper
