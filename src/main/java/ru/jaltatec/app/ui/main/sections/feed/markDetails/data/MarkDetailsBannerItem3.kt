package ru.jaltatec.app.ui.main.sections.feed.markDetails.data

import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.ContextPerson

/**
 * Pro promo banner with the pupil's avatar over a reward picture.
 */
data class MarkDetailsBannerItem3(
    val id: Long = 0,
    val person: ContextPerson,
) : FeedItem(), IMarkDetailsBannerItem {
    override val itemId: Long
        get() = hashCode().toLong()
    override val viewType: ViewType
        get() = ViewType.MARK_DETAILS_BANNER_3
}
