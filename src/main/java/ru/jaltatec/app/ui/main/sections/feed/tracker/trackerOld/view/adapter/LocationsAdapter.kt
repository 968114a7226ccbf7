/*
 * Shows Location points in a RecyclerView, groups them under sticky day headers through the
 * sticky-headers library, and requests more data as scrolling nears the end. The scroll listener
 * is attached and detached together with the RecyclerView. Header ids come from each item's day of
 * year, so adjacent items on the same day share one header, which StickyHeaderHolder fills from
 * the item at that position. While paid is false, binding locks items past freePointMax, or items
 * before it when reversed.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerOld.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter

import java.time.OffsetDateTime

import ru.jaltatec.app.core.networking.models.Location
import ru.jaltatec.app.databinding.ItemLocationPointBinding
import ru.jaltatec.app.databinding.ItemLocationStickyHeaderBinding
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener

class LocationsAdapter(
    var paid: Boolean,
    val feedItemClickListener: FeedItemClickListener,
    val loadMoreCallback: LoadMoreCallback,
    val visibleThreshold: Long = 10L,
    var reversed: Boolean = false
) :
    ListAdapter<Location, LocationViewHolder>(LocationsDiffCallback()), StickyRecyclerHeadersAdapter<StickyHeaderHolder> {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(listener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnScrollListener(listener)
    }

    inner class LocationsAdapterScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val manager = recyclerView.layoutManager as LinearLayoutManager
            // With reverseLayout the first visible position is used instead of the last. Example:
            // 50 items with last visible position 42 gives 50 - 42 = 8, within the default
            // threshold of 10, so loadMore runs on each such scroll event.
            val position = if (manager.reverseLayout)
                manager.findFirstVisibleItemPosition()
            else
                manager.findLastVisibleItemPosition()
            if (manager.itemCount- position <= visibleThreshold) {
                // End has been reached
                loadMoreCallback.loadMore()
            }
        }
    }

    private val listener = LocationsAdapterScrollListener()

    companion object {
        const val freePointMax = 3
    }

    interface LoadMoreCallback {
        fun loadMore()
    }

    override fun getHeaderId(position: Int): Long {
        // If getItem throws, the exception is printed and the current day is used; a null
        // timestamp also falls back to today. Day of year repeats every year, so the same date in
        // different years gets the same id.
        var time: OffsetDateTime? = OffsetDateTime.now()
        try {
            time = getItem(position)?.timestamp
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return (time ?: OffsetDateTime.now()).dayOfYear.toLong()
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?): StickyHeaderHolder {
        return StickyHeaderHolder(
            ItemLocationStickyHeaderBinding.inflate(
                LayoutInflater.from(
                    parent?.context
                ), parent, false
            )
        )
    }

    override fun onBindHeaderViewHolder(holder: StickyHeaderHolder, position: Int) {
        try {
            // A null item returns without binding, and any exception from the lookup or binding is
            // printed and swallowed.
            holder.bindTo(getItem(position) ?: return)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder {
        return LocationViewHolder(
            ItemLocationPointBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        // Non-reversed, the comparison is >, so positions 0 to 3 (four items) stay free and 4
        // onward are locked; reversed uses <, so positions 0 to 2 are locked and 3 onward are
        // free.
        val locked = !paid && if (reversed) position < freePointMax else position > freePointMax
        holder.applyData(getItem(position), locked)
    }
}
