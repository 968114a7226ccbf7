/*
 * Binds FeedRankingPlace items to vertical bar rows through ListAdapter diffing. Submitting a new
 * list therefore animates only the bars that were added, removed, moved or changed, and leaves the
 * rest in place.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.ratingsList.widgetAdapterVertical

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ru.jaltatec.app.databinding.ItemRankingPlaceVerticalWidgetBinding
import ru.jaltatec.core.networking.feedScreen.rating.events.common.FeedRankingPlace

/**
 * The bars of the group rating widget, one per place. A place keeps its identity by its person,
 * so a change of order is animated as a move.
 */
class RankingPlaceVerticalWidgetAdapter :
    ListAdapter<FeedRankingPlace, RankingPlaceVerticalWidgetViewHolder>(ItemCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingPlaceVerticalWidgetViewHolder {
        val binding = ItemRankingPlaceVerticalWidgetBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RankingPlaceVerticalWidgetViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RankingPlaceVerticalWidgetViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }

    private class ItemCallback : DiffUtil.ItemCallback<FeedRankingPlace>() {
        /**
         * Two places match when both the person id and the imageUrl agree. A null person on both
         * sides counts as equal ids, so two personless places with the same image are treated as
         * one item.
         */
        override fun areItemsTheSame(oldItem: FeedRankingPlace, newItem: FeedRankingPlace): Boolean =
            oldItem.contextPerson?.id == newItem.contextPerson?.id && oldItem.imageUrl == newItem.imageUrl

        /**
         * When the items match but this returns false, the bar is rebound where it is rather than
         * animated as a move. Color is checked alongside equals.
         */
        override fun areContentsTheSame(oldItem: FeedRankingPlace, newItem: FeedRankingPlace): Boolean =
            oldItem == newItem && oldItem.color == newItem.color
    }
}
