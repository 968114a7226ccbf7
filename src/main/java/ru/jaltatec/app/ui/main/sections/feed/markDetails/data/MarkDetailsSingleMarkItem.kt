/*
 * A feed row model for the mark details list: the presenter fills it with a ready-made markValue,
 * its itemId is the item's own hashCode widened to Long, and its view type is always the
 * single-mark card.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.data

import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.markDetailsScreen.CategoryDetails
import ru.jaltatec.core.networking.models.MarkDetails
import ru.jaltatec.core.networking.models.MessengerEntryPoint

/**
 * Card of a single mark with the class's distribution of the same mark.
 */
data class MarkDetailsSingleMarkItem(
    val markDetails: MarkDetails,
    val categoryDetails: CategoryDetails?,
    val messengerEntryPoint: MessengerEntryPoint? = null,
    val markValue: String = "",
) : FeedItem() {
    override val itemId: Long
        get() = hashCode().toLong()
    override val viewType: ViewType
        get() = ViewType.MARK_DETAILS_SINGLE_MARK
}
