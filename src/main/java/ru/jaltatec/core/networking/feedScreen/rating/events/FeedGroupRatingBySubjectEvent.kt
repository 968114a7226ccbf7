/*
 * Serializable feed item for a group's rating by subject, with a flag that can hide all ratings.
 */
package ru.jaltatec.core.networking.feedScreen.rating.events

import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.feedScreen.rating.FeedRatingSubject

@Serializable
data class FeedGroupRatingBySubjectEvent(
    val trend: RatingTrendExtended?,
    val subject: FeedRatingSubject?,
    val group: FeedGroup,
    val hideAllRatings: Boolean = false
) : FeedItem() {
    /**
     * Subject id plus the view type's ordinal, e.g. 100 + 3 = 103; 0 when the subject or its id is
     * null.
     */
    override val itemId: Long
        get() = subject?.id?.plus(viewType.ordinal) ?: 0L

    override val viewType: ViewType
        get() = ViewType.RATING_GROUP_PLACE_BY_SUBJECT
}
