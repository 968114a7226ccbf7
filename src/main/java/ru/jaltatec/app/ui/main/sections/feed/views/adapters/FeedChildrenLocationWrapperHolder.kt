/*
 * Shows a FeedChildrenLocationWrapper as a nested RecyclerView whose rows come from an inner
 * FeedAdapter, and tears down the MapViews inside nested FeedChildLocationHolder rows. Each
 * applyData first stops and destroys the maps of the currently attached child rows. It then
 * attaches the inner adapter and applies a DiffUtil diff from the old list to the new one.
 * onDestroy runs the same map teardown for the owner to call when the feed is torn down.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters

import android.view.View

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.MapView

import ru.jaltatec.app.R
import ru.jaltatec.app.core.view.FeedItemDiffCallback
import ru.jaltatec.app.ui.main.sections.feed.data.FeedChildrenLocationWrapper
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class FeedChildrenLocationWrapperHolder (val view: View, val feedItemClickListener: FeedItemClickListener) : FeedItemHolder<FeedChildrenLocationWrapper>(view) {

    /**
     * Built once per holder with an empty list, then reused across binds; it shares this holder's
     * click listener, so taps on nested rows reach the same handler.
     */
    val adapter: FeedAdapter = FeedAdapter(emptyList(), true, feedItemClickListener)

    override fun applyData(data: FeedChildrenLocationWrapper?, paid: Boolean) {
        // Only children currently attached to the RecyclerView are visited; holders sitting in the
        // recycled pool are not reached by this loop.
        for (i in 0 until view.findViewById<RecyclerView>(R.id.recyclerView).childCount) {
            val viewHolder = view.findViewById<RecyclerView>(R.id.recyclerView).getChildViewHolder(view.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(i))
            if (viewHolder is FeedChildLocationHolder) {
                val holder = viewHolder as FeedChildLocationHolder
                holder.view.findViewById<MapView>(R.id.map).onStop()
                holder.view.findViewById<MapView>(R.id.map).onDestroy()

            }
        }

        view.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // The order matters: the diff is computed against the adapter's current items before they
        // are replaced, the new list is then assigned, and only then are updates dispatched, so
        // the adapter already holds the new list when notifications arrive; null data passes a
        // null list.
        val diffCallback = FeedItemDiffCallback(adapter.items, data?.childrenLocationInfo)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        adapter.items = data?.childrenLocationInfo
        diffResult.dispatchUpdatesTo(adapter)
    }

    /**
     * Call this when the owning screen is destroyed, so attached nested maps get onStop and
     * onDestroy.
     */
    fun onDestroy() {
        for (i in 0 until view.findViewById<RecyclerView>(R.id.recyclerView).childCount) {
            val viewHolder = view.findViewById<RecyclerView>(R.id.recyclerView).getChildViewHolder(view.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(i))
            if (viewHolder is FeedChildLocationHolder) {
                val holder = viewHolder as FeedChildLocationHolder
                holder.view.findViewById<MapView>(R.id.map).onStop()
                holder.view.findViewById<MapView>(R.id.map).onDestroy()
            }
        }
    }
}
