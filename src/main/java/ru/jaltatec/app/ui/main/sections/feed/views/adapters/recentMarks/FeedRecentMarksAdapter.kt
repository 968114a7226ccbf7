/*
 * Adapter for the recent-marks feed list that turns each FeedItem into one of five holder types.
 * getItemViewType reports the item's ViewType ordinal. onCreateViewHolder maps that ordinal back
 * to a holder, and onBindViewHolder hands the item to that holder's applyData. List updates go
 * through ListAdapter.submitList and are diffed with FeedItemCallback.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters.recentMarks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import ru.jaltatec.app.databinding.ItemFeedAhievementsWidgetBinding
import ru.jaltatec.app.databinding.ItemFeedEmptyRecentMarksBinding
import ru.jaltatec.app.databinding.ItemFeedPeriodResultsWidgetBinding
import ru.jaltatec.app.databinding.ItemFeedRecentMarkBinding
import ru.jaltatec.app.databinding.ItemFeedRecentMarkSellingPushBinding
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder
import ru.jaltatec.app.ui.main.sections.feed.views.adapters.FeedItemCallback

/**
 * The holders that take a listener all get this same one. For the big-mark and achievement types
 * it is cast to narrower interfaces, so it must implement both, or creating those holders throws
 * ClassCastException.
 */
class FeedRecentMarksAdapter(
    private val feedItemClickListener: FeedItemClickListener
) : ListAdapter<FeedItem, FeedItemHolder<FeedItem>>(FeedItemCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedItemHolder<FeedItem> {
        val holder = when (viewType) {
            FeedItem.ViewType.FEED_RECENT_MARK_SMALL.ordinal -> {
                RecentMarkViewHolder(
                    ItemFeedRecentMarkBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    feedItemClickListener
                )
            }

            FeedItem.ViewType.FEED_RECENT_MARK_BIG.ordinal -> {
                RecentMarkSellingPushViewHolder(
                    ItemFeedRecentMarkSellingPushBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    feedItemClickListener as RecentMarksWrapperHolder.ClickListener
                )
            }

            FeedItem.ViewType.FEED_PERIOD_RESULTS_WIDGET.ordinal -> {
                PeriodResultsWidgetHolder(
                    ItemFeedPeriodResultsWidgetBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    feedItemClickListener
                )
            }

            FeedItem.ViewType.FEED_ACHIEVEMENTS_WIDGET.ordinal -> {
                AchievementsWidgetHolder(
                    ItemFeedAhievementsWidgetBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    feedItemClickListener as AchievementsWidgetHolder.ClickListener
                )
            }

            FeedItem.ViewType.FEED_EMPTY_RECENT_MARK.ordinal -> {
                FeedEmptyRecentMarksHolder(
                    ItemFeedEmptyRecentMarksBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            else -> {
                // Reached when the ordinal matches none of the five branches above, meaning the
                // item's viewType has no holder in this adapter.
                throw Exception("FeedRecentMarksAdapter.onCreateViewHolder unknown view type")
            }
        }

        // Each holder is typed for its own item class, and this erased cast lets them all share
        // one signature. An item whose viewType does not match its class therefore fails only
        // inside applyData.
        @Suppress("UNCHECKED_CAST")
        return holder as FeedItemHolder<FeedItem>
    }

    override fun onBindViewHolder(holder: FeedItemHolder<FeedItem>, position: Int) {
        // Exceptions thrown while binding are printed and swallowed, so one bad item does not
        // crash the list. The row keeps whatever its views held before the failing step.
        try {
            holder.applyData(getItem(position))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType.ordinal
    }
}
