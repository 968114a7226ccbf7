/*
 * Binds one group rating history feed event to its row. Title, place and date are written into
 * text views. A click on the row root sends the event and the row view to the shared feed click
 * listener.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters.ratingsList

import ru.jaltatec.app.core.networking.feedScreen.rating.events.GroupRatingHistoryEvent
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.databinding.ItemGroupRatingHistoryBinding
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class GroupRatingHistoryHolder(
    val viewBinding: ItemGroupRatingHistoryBinding,
    private val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<GroupRatingHistoryEvent>(viewBinding.root) {
    override fun applyData(data: GroupRatingHistoryEvent) {
        showTitle(data.title)
        showPlace(data.place)
        showDate(data.date)

        // The listener is set again on every bind, so a recycled row reports the event it
        // currently shows.
        viewBinding.itemGroupRatingHistoryRoot.setOnClickListener {
            feedItemClickListener.feedItemClick(
                data,
                viewBinding.root
            )
        }
    }

    private fun showTitle(title: String?) {
        viewBinding.titleTextView.text = title
    }

    private fun showPlace(place: Int?) {
        with(viewBinding.placeTextView) {
            // The place view is made visible on every bind, whatever the place value is.
            setVisibility(true)
            viewBinding.placeTextView.text = place.toString()
        }
    }

    private fun showDate(date: String?) {
        viewBinding.dateTextView.text = date
    }
}
