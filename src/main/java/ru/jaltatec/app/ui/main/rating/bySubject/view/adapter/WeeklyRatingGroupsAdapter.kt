/*
 * Shows one week's groups as GroupRatingViewHolder cells, each given the same monitor, click
 * listener, selection handler and frame provider.
 */
package ru.jaltatec.app.ui.main.rating.bySubject.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ru.jaltatec.app.databinding.ItemRatingGroupBinding
import ru.jaltatec.core_ui.rating.IRankingPlaceHoldingFrameResProvider

/**
 * The horizontal list of groups of one week.
 */
class WeeklyRatingGroupsAdapter(
    private val monitor: GroupRatingDetailsMonitor,
    private val clickListener: GroupRatingViewHolder.ClickListener,
    private val selector: GroupSelectHandler,
    private val rankingPlaceHoldingFrameResProvider: IRankingPlaceHoldingFrameResProvider,
) : ListAdapter<GroupSelectableRating, GroupRatingViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupRatingViewHolder =
        GroupRatingViewHolder(
            ItemRatingGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            monitor,
            clickListener,
            selector,
            rankingPlaceHoldingFrameResProvider,
        )

    /**
     * Only the full bind is overridden, so payload updates fall back to a full rebind of the cell.
     */
    override fun onBindViewHolder(holder: GroupRatingViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }

    private class DiffCallback : DiffUtil.ItemCallback<GroupSelectableRating>() {
        /**
         * Items are matched by group name, so two groups with the same name, or two entries
         * without a group, count as the same item.
         */
        override fun areItemsTheSame(oldItem: GroupSelectableRating, newItem: GroupSelectableRating): Boolean =
            oldItem.groupWeeklyRating.group?.name == newItem.groupWeeklyRating.group?.name

        /**
         * Data-class equality includes isSelected, so a change in selection alone rebinds the
         * cell.
         */
        override fun areContentsTheSame(oldItem: GroupSelectableRating, newItem: GroupSelectableRating): Boolean =
            oldItem == newItem
    }
}
