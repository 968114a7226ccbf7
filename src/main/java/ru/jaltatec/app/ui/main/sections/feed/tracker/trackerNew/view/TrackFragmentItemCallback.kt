package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same item when they are of the same view type and start at the same time; their
 * contents match when the items are equal.
 */
class TrackFragmentItemCallback : DiffUtil.ItemCallback<TrackFragmentItem>() {

    override fun areItemsTheSame(oldItem: TrackFragmentItem, newItem: TrackFragmentItem): Boolean {
        return oldItem.viewType == newItem.viewType && oldItem.fragmentDateTime == newItem.fragmentDateTime
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: TrackFragmentItem, newItem: TrackFragmentItem): Boolean {
        return oldItem == newItem
    }
}
