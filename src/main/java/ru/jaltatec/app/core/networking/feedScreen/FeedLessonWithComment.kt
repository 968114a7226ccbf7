package ru.jaltatec.app.core.networking.feedScreen

/**
 * The same model stands in the core module; this name points at it.
 */
typealias FeedLessonWithComment = ru.jaltatec.core.networking.feedScreen.FeedLessonWithComment
