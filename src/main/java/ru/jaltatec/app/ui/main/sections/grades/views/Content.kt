/*
 * Bundles the grades screen state: feed items, paid and rating flags, an optional paid banner, and
 * optional period choices.
 */
package ru.jaltatec.app.ui.main.sections.grades.views

import ru.jaltatec.app.core.networking.responses.Period
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

data class Content(
    val items: List<FeedItem>,
    val paid: Boolean,
    val ratingEnabled: Boolean,
    val paidContainer: PaidContainer?,
    val selectedPeriod: Period?,
    val periods: List<Period>?
) {
    /**
     * Present only when Content.paidContainer is non-null.
     */
    data class PaidContainer(val text: String, val needPadding: Boolean)
}
