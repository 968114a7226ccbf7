/*
 * Holds one serializable payload of rating widgets: a common group rating, a common parallel
 * rating, a top rating, and lists of per-subject group and personal ratings, each of which may be
 * null.
 */
package ru.jaltatec.app.core.networking.feedScreen.rating

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.feedScreen.rating.events.FeedGroupRatingBySubjectEvent
import ru.jaltatec.app.core.networking.feedScreen.rating.events.FeedPersonalRatingBySubjectEvent
import ru.jaltatec.app.core.networking.feedScreen.rating.events.common.FeedCommonGroupRatingEvent
import ru.jaltatec.app.core.networking.feedScreen.rating.events.common.FeedCommonParallelRatingEvent
import ru.jaltatec.app.core.networking.feedScreen.rating.events.topRatingEvent.FeedTopRatingEvent

/**
 * No property has a default value, so each one is required at the class level; the lists and each
 * entry in them may also be null, so readers must check both.
 */
@Serializable
data class FeedRatingWidgetList(
    val commonGroupRatingEvent : FeedCommonGroupRatingEvent?,
    val commonParallelRatingEvent : FeedCommonParallelRatingEvent?,
    val topRatingEvent : FeedTopRatingEvent?,
    val groupRatingBySubjectEvents : List<FeedGroupRatingBySubjectEvent?>?,
    val personalRatingBySubjectEvents : List<FeedPersonalRatingBySubjectEvent?>?
)
