/*
 * Serializable feed entry carrying a nullable title, place and date, rendered as a parallel rating
 * history item.
 */
package ru.jaltatec.app.core.networking.feedScreen.rating.events

import kotlinx.serialization.Serializable
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

@Serializable
data class ParallelRatingHistoryEvent(
    val title: String?,
    val place: Int?,
    val date: String?,
) : FeedItem() {
    /**
     * Adding the ordinal separates this id from a group event with the same title; a null title
     * still gives 0.
     */
    override val itemId: Long
        get() = title?.hashCode()?.toLong()?.plus(viewType.ordinal) ?: 0L

    override val viewType: ViewType
        get() = ViewType.PARALLEL_RATING_HISTORY
}
