/*
 * Holds a feed's rating widgets as one serializable value: two common rating events plus a list of
 * per-subject widget groups. Every property defaults to null, so a payload that lacks any key
 * still decodes.
 */
package ru.jaltatec.core.networking.feedScreen.rating

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.feedScreen.rating.events.FeedGroupRatingBySubjectEvent
import ru.jaltatec.core.networking.feedScreen.rating.events.FeedPersonalRatingBySubjectEvent
import ru.jaltatec.core.networking.feedScreen.rating.events.common.FeedCommonGroupRatingEvent
import ru.jaltatec.core.networking.feedScreen.rating.events.common.FeedCommonParallelRatingEvent

/**
 * A null subjectAccentWidgets and an empty list stay distinct after decoding.
 */
@Serializable
data class FeedRatingWidgetList(
    val commonGroupRatingEvent: FeedCommonGroupRatingEvent? = null,
    val commonParallelRatingEvent: FeedCommonParallelRatingEvent? = null,
    val subjectAccentWidgets: List<SubjectAccentWidgets>? = null,
) {
    /**
     * An element may carry any subset of its five widgets, even none, since each one defaults to
     * null.
     */
    @Serializable
    data class SubjectAccentWidgets(
        val personalRatingBySubject: FeedPersonalRatingBySubjectEvent? = null,
        val groupRatingBySubject: FeedGroupRatingBySubjectEvent? = null,
        val reward: Reward? = null,
        val averageMarkChange: AverageMarkChange? = null,
        val marksCorrection: MarksCorrection? = null,
    )
}
