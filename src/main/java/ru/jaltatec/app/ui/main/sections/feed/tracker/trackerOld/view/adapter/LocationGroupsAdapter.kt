/*
 * Shows a list of LocationGroup items in a RecyclerView, with updates diffed through
 * LocationGroupsDiffCallback, and asks for more data as scrolling nears the end of the list. A
 * scroll listener is added when the adapter attaches to a RecyclerView and removed when it
 * detaches. While paid is false, binding marks groups as locked: every group after the first, or
 * only the first one when reversed is true.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerOld.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ru.jaltatec.app.databinding.ItemLocationGroupBinding
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerOld.data.LocationGroup
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener

class LocationGroupsAdapter(
    var paid: Boolean,
    val feedItemClickListener: FeedItemClickListener,
    val loadMoreCallback: LoadMoreCallback,
    val visibleThreshold: Long = 5L,
    private val reversed: Boolean = false
) :
    ListAdapter<LocationGroup, LocationGroupViewHolder>(LocationGroupsDiffCallback()) {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(listener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnScrollListener(listener)
    }

    inner class LocationGroupsScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // The cast requires the RecyclerView to use a LinearLayoutManager or a subclass; any
            // other layout manager throws ClassCastException here.
            val manager = recyclerView.layoutManager as LinearLayoutManager
            // Example: with 20 items and last visible position 15, 20 - 15 = 5 is within the
            // default threshold of 5, so loadMore runs; it runs again on every further scroll
            // event while inside that zone, not just once.
            if (manager.itemCount - manager.findLastVisibleItemPosition() <= visibleThreshold) {
                // End has been reached
                loadMoreCallback.loadMore()
            }
        }
    }

    private val listener = LocationGroupsScrollListener()

    interface LoadMoreCallback {
        fun loadMore()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationGroupViewHolder {
        return LocationGroupViewHolder(
            ItemLocationGroupBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: LocationGroupViewHolder, position: Int) {
        // With paid false and reversed false, position 0 is unlocked and positions 1 and up are
        // locked; with reversed true only position 0 is locked; with paid true nothing is locked.
        val locked = !paid && if (reversed) position < 1 else position >= 1
        holder.applyData(getItem(position), locked)
    }
}
