package ru.jaltatec.app.ui.main.sections.feed.markDetails.data

import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.markDetailsScreen.MarkDetailsResponse

/**
 * Top of the mark details list: subject, lesson, mark and the push widget of the response.
 */
data class MarkDetailsHeaderItem(
    val response: MarkDetailsResponse,
    val isLoading: Boolean = false,
) : FeedItem() {
    override val itemId: Long
        get() = hashCode().toLong()
    override val viewType: ViewType
        get() = ViewType.MARK_DETAILS_HEADER
}
