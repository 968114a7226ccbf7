/*
 * Feed item that pairs an optional period with an optional subject card for the subject-summary
 * row.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.data

import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.Period
import ru.jaltatec.core.networking.markDetailsScreen.MarkDetailsResponse

data class MarkDetailsSubjectSummaryItem(
    val period: Period?,
    val subjectCard: MarkDetailsResponse.SubjectCard?
) : FeedItem() {

    override val viewType: ViewType get() = ViewType.MARK_DETAILS_SUBJECT_SUMMARY

    /**
     * Comes from the data-class hashCode, so items with equal contents share an id.
     */
    override val itemId: Long get() = hashCode().toLong()
}
