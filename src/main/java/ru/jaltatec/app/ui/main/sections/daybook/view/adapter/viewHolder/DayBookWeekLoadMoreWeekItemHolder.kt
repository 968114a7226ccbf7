/*
 * Binds the load-more-week control; only the button, not the whole row, reports clicks to the
 * shared feed click listener.
 */
package ru.jaltatec.app.ui.main.sections.daybook.view.adapter.viewHolder

import ru.jaltatec.app.databinding.ItemDaybookLoadMoreWeekBinding
import ru.jaltatec.app.ui.main.sections.daybook.data.DayBookLoadMoreWeekItem
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener

/**
 * The "previous week" control; a click reports the item, which loads the previous week.
 */
class DayBookWeekLoadMoreWeekItemHolder(
    val viewBinding: ItemDaybookLoadMoreWeekBinding,
    val clickListener: FeedItemClickListener
) : FeedItemHolder<DayBookLoadMoreWeekItem>(viewBinding.root) {

    /**
     * The listener is set again on each bind, so it captures the current item rather than one from
     * an earlier binding.
     */
    override fun applyData(data: DayBookLoadMoreWeekItem) {
        viewBinding.loadMoreWeekButton.setOnClickListener { clickListener.feedItemClick(data, it) }
    }
}
