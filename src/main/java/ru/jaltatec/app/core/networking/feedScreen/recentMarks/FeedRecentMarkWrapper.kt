package ru.jaltatec.app.core.networking.feedScreen.recentMarks

/**
 * The same model stands in the core module; this name points at it.
 */
typealias FeedRecentMarkWrapper = ru.jaltatec.core.networking.feedScreen.recentMarks.FeedRecentMarkWrapper
