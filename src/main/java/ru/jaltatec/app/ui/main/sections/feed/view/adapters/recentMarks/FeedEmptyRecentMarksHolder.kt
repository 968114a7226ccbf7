/*
 * Fills the empty-state text of the recent marks list. When the item has a period, the message
 * names it through the period's localized name with number. When the period is null, the general
 * no-marks string is shown instead.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.recentMarks

import ru.jaltatec.app.R
import ru.jaltatec.app.core.context
import ru.jaltatec.app.databinding.ItemFeedEmptyRecentMarksBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.recentMarks.data.FeedEmptyRecentMarksItem

class FeedEmptyRecentMarksHolder(
    val viewBinding: ItemFeedEmptyRecentMarksBinding
) : FeedItemHolder<FeedEmptyRecentMarksItem>(viewBinding.root) {

    override fun applyData(data: FeedEmptyRecentMarksItem) {
        viewBinding.emptyGradesView.text = data.period?.let {
            viewBinding.context.getString(
                R.string.no_marks_by_period_yet,
                it.getLocalizedNameWithNumber(viewBinding.context)
            )
        } ?: viewBinding.context.getString(R.string.no_marks_yet)
    }
}
