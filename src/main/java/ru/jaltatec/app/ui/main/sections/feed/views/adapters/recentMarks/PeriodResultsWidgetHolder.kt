/*
 * Binds a period-results widget: the title, an optional emoji and the button text. Taps on the
 * card are sent to feedItemClick.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters.recentMarks

import ru.jaltatec.app.core.networking.feedScreen.recentMarks.FeedPeriodResultsWidget
import ru.jaltatec.app.databinding.ItemFeedPeriodResultsWidgetBinding
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class PeriodResultsWidgetHolder(
    val viewBinding: ItemFeedPeriodResultsWidgetBinding,
    private val clickListener: FeedItemClickListener
) : FeedItemHolder<FeedPeriodResultsWidget>(viewBinding.root) {

    override fun applyData(data: FeedPeriodResultsWidget) {
        with(viewBinding) {
            root.setOnClickListener { clickListener.feedItemClick(data, root) }
            titleTextView.text = data.title
            // Cleared first so that a recycled view does not keep an old emoji when emojiCodepoint
            // is null.
            emojiTextView.text = null

            // Codepoint comes as "U+XXXX"
            data.emojiCodepoint?.replace("U+", "")?.toInt(16)?.let {
                emojiTextView.text = String(Character.toChars(it))
            }

            actionButton.text = data.buttonText
        }
    }
}
