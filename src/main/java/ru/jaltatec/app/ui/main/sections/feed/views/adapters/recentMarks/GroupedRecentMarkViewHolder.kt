/*
 * Binds one grouped-marks entry by copying its title and text into two views, and reports taps on
 * the card to the listener.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters.recentMarks

import ru.jaltatec.app.core.networking.feedScreen.FeedGroupedRecentMarks
import ru.jaltatec.app.databinding.ItemFeedGroupedMarksBinding
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class GroupedRecentMarkViewHolder(
    val viewBinding: ItemFeedGroupedMarksBinding,
    private val clickListener: ClickListener
) : FeedItemHolder<FeedGroupedRecentMarks>(viewBinding.root) {

    interface ClickListener : FeedItemClickListener {
        fun onGroupedRecentMarksClick()
    }

    override fun applyData(data: FeedGroupedRecentMarks) {
        with(viewBinding) {
            // The callback takes no argument, so the listener is not told which grouped entry was
            // tapped. Because the listener is reset on each bind, a recycled view never fires a
            // stale closure.
            root.setOnClickListener { clickListener.onGroupedRecentMarksClick() }
            titleTextView.text = data.title
            messageTextView.text = data.text
        }
    }
}
