/*
 * Shows the empty-state message for recent marks, and names the period when one is available.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters.recentMarks

import ru.jaltatec.app.R
import ru.jaltatec.app.core.getContext
import ru.jaltatec.app.databinding.ItemFeedEmptyRecentMarksBinding
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder
import ru.jaltatec.app.ui.main.sections.feed.views.adapters.recentMarks.data.FeedEmptyRecentMarksItem

class FeedEmptyRecentMarksHolder(
    val viewBinding: ItemFeedEmptyRecentMarksBinding
) : FeedItemHolder<FeedEmptyRecentMarksItem>(viewBinding.root) {

    override fun applyData(data: FeedEmptyRecentMarksItem) {
        // If period is null, or its localized name is null, the Elvis branch uses the generic
        // no_marks_yet text. Otherwise the name is placed into the period-specific string.
        viewBinding.emptyGradesView.text =
            data.period?.getLocalizedNameWithNumber(viewBinding.getContext())
                ?.run {
                    viewBinding.getContext().getString(R.string.no_marks_by_period_yet, this)
                } ?: viewBinding.getContext().getString(R.string.no_marks_yet)
    }
}
