/*
 * Serializable feed item holding one subject's personal rating: trend, place, reward and a
 * hide-all-ratings flag. All fields are optional, and the view type is fixed.
 */
package ru.jaltatec.core.networking.feedScreen.rating.events

import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.feedScreen.rating.FeedRatingSubject

@Serializable
data class FeedPersonalRatingBySubjectEvent(
    val trend: RatingTrendExtended? = null,
    val subject: FeedRatingSubject? = null,
    val place: FeedPlace? = null,
    val reward: Reward? = null,
    val hideAllRatings: Boolean = false
) : FeedItem() {

    /**
     * Declared in the class body, so the data-class equals, hashCode and copy ignore it.
     */
    var listPosition: Int? = null

    override val viewType: ViewType
        get() = ViewType.RATING_PERSONAL_PLACE_BY_SUBJECT

    // Subject id shifted by the view type ordinal; 0 when the subject has no id
    override val itemId: Long
        get() = subject?.id?.plus(viewType.ordinal) ?: 0
}
