/*
 * Binds the period-results widget: it sets the title and button text, makes the whole item forward
 * a click with the widget, and turns the code point string into the emoji text.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.ratingsList

import ru.jaltatec.app.databinding.ItemFeedPeriodResultsWidgetBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core.networking.feedScreen.rating.FeedPeriodResultsWidget

class PeriodResultsWidgetHolder(
    val viewBinding: ItemFeedPeriodResultsWidgetBinding,
    private val clickListener: FeedItemClickListener
) : FeedItemHolder<FeedPeriodResultsWidget>(viewBinding.root) {
    override fun applyData(data: FeedPeriodResultsWidget) {
        viewBinding.apply {
            root.setOnClickListener {
                clickListener.feedItemClick(data, root)
            }

            periodResultTitleTextView.text = data.title

            // Code point comes as "U+XXXX" in hex
            val emojiCode = data.emojiCodepoint?.replace("U+", "")?.toInt(16)

            // Without a code point, the emoji view is cleared.
            if (emojiCode != null) {
                // Example: "U+1F600" becomes "1F600", then 128512, which lies above the 16-bit
                // range, so toChars yields a surrogate pair of two chars.
                emojiTextView.text = String(Character.toChars(emojiCode))
            } else {
                emojiTextView.text = null
            }
            actionButton.text = data.buttonText
        }
    }
}
