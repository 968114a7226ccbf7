/*
 * Serializable feed entry carrying a nullable title, place and date, rendered as a group rating
 * history item.
 */
package ru.jaltatec.app.core.networking.feedScreen.rating.events

import kotlinx.serialization.Serializable
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

@Serializable
data class GroupRatingHistoryEvent(
    val title: String?,
    val place: Int?,
    val date: String?,
) : FeedItem() {
    /**
     * Id is the title's hash widened to Long plus the view type's ordinal; a null title gives 0.
     */
    override val itemId: Long
        get() = title?.hashCode()?.toLong()?.plus(viewType.ordinal) ?: 0L

    override val viewType: ViewType
        get() = ViewType.GROUP_RATING_HISTORY
}
