/*
 * Gathers the feed screen's rating events into one serializable data class, so a single payload
 * can carry every kind of rating event together.
 */
package ru.jaltatec.app.core.networking.feedScreen.rating

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.feedScreen.rating.events.FeedGroupRatingBySubjectEvent
import ru.jaltatec.app.core.networking.feedScreen.rating.events.FeedPersonalRatingBySubjectEvent
import ru.jaltatec.app.core.networking.feedScreen.rating.events.GroupRatingHistoryEvent
import ru.jaltatec.app.core.networking.feedScreen.rating.events.ParallelRatingHistoryEvent
import ru.jaltatec.app.core.networking.feedScreen.rating.events.common.FeedCommonRatingEvent
import ru.jaltatec.app.core.networking.feedScreen.rating.events.topRatingEvent.FeedTopRatingEvent

/**
 * No property has a default value, so with default kotlinx.serialization settings each key must be
 * present, though its value may be null; both lists may also hold null entries.
 */
@Serializable
data class FeedRatingList(
    val topRatingEvent: FeedTopRatingEvent?,
    val commonRatingEvent: FeedCommonRatingEvent?,
    val groupRatingBySubjectEvents: List<FeedGroupRatingBySubjectEvent?>?,
    val personalRatingBySubjectEvents: List<FeedPersonalRatingBySubjectEvent?>?,
    val groupRatingHistory: GroupRatingHistoryEvent?,
    val parallelRatingHistory: ParallelRatingHistoryEvent?
)
