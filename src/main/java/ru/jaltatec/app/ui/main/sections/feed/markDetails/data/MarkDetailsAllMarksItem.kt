package ru.jaltatec.app.ui.main.sections.feed.markDetails.data

import ru.jaltatec.core.FeedItem

/**
 * The button under the mark details that opens all marks of the subject.
 */
data class MarkDetailsAllMarksItem(
    val text: String?
) : FeedItem() {
    override val itemId: Long
        get() = hashCode().toLong()
    override val viewType: ViewType
        get() = ViewType.MARK_DETAILS_ALL_MARKS
}
