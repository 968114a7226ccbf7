package ru.jaltatec.app.core.networking.feedScreen.rating.events

/**
 * The same model stands in the core module; this name points at it.
 */
typealias FeedGroupRatingBySubjectEvent = ru.jaltatec.core.networking.feedScreen.rating.events.FeedGroupRatingBySubjectEvent
