/*
 * Identity rests only on id, which defaults to 0; instances built without an id are equal and
 * share one itemId.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.data

import ru.jaltatec.core.FeedItem

/**
 * Pro promo banner with a reward picture.
 */
data class MarkDetailsBannerItem4(
    val id: Long = 0,
) : FeedItem(), IMarkDetailsBannerItem {
    override val itemId: Long
        get() = hashCode().toLong()
    override val viewType: ViewType
        get() = ViewType.MARK_DETAILS_BANNER_4
}
