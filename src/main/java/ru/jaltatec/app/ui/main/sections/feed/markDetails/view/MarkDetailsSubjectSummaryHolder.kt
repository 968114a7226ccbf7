/*
 * Shows a subject summary feed item with Compose in the row's compose container, and rebuilds the
 * content on each applyData call. The widget takes two callbacks. A tap on the summary sends the
 * item and root view through the feed click. A tap on the chart reports whether the subject card's
 * content is restricted. One listener handles both, because its interface extends the feed click
 * contract.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.view

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext

import ru.jaltatec.app.core.getContext
import ru.jaltatec.app.databinding.ItemMarkDetailsSubjectSummaryBinding
import ru.jaltatec.app.ui.main.sections.feed.markDetails.data.MarkDetailsSubjectSummaryItem
import ru.jaltatec.app.ui.main.sections.feed.markDetails.view.composeComponent.SubjectSummaryWidget
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme

class MarkDetailsSubjectSummaryHolder(
    val viewBinding: ItemMarkDetailsSubjectSummaryBinding,
    val clickListener: ClickListener
) : FeedItemHolder<MarkDetailsSubjectSummaryItem>(viewBinding.root) {

    interface ClickListener : FeedItemClickListener {
        fun onChartClick(contentRestricted: Boolean)
    }

    override fun applyData(data: MarkDetailsSubjectSummaryItem) {

        with(viewBinding.composeContainer) {
            setContent {
                CompositionLocalProvider(LocalContext provides viewBinding.getContext()) {
                    AppTheme {
                        SubjectSummaryWidget(
                            MarkDetailsSubjectSummaryItem(data.period, data.subjectCard),
                            { clickListener.feedItemClick(data, rootView) },
                            { clickListener.onChartClick(data.subjectCard?.contentRestricted() == true) }
                        )
                    }
                }
            }
        }
    }
}
