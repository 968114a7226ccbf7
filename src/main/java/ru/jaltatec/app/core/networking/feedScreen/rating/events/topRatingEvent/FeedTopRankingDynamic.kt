package ru.jaltatec.app.core.networking.feedScreen.rating.events.topRatingEvent

/**
 * The same model stands in the core module; this name points at it.
 */
typealias FeedTopRankingDynamic = ru.jaltatec.core.networking.feedScreen.rating.events.topRatingEvent.FeedTopRankingDynamic
