package ru.jaltatec.app.core.networking.feedScreen.rating.events.common

/**
 * The same model stands in the core module; this name points at it.
 */
typealias FeedCommonGroupRatingEvent = ru.jaltatec.core.networking.feedScreen.rating.events.common.FeedCommonGroupRatingEvent
