/*
 * Adapts a list of FeedItem into the recent marks row, choosing one of three holders by the
 * ordinal of each item's viewType. getItemViewType supplies that ordinal, onCreateViewHolder turns
 * it into a holder over the matching binding, and onBindViewHolder hands the item to that holder's
 * applyData. Item diffing is left to ListAdapter through FeedItemCallback.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.recentMarks

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import ru.jaltatec.app.databinding.ItemFeedEmptyRecentMarksBinding
import ru.jaltatec.app.databinding.ItemFeedRecentMarkBinding
import ru.jaltatec.app.databinding.ItemFeedRecentMarkSellingPushBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.FeedItemCallback
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.FeedItemClickListener

class FeedRecentMarksAdapter(
    private val feedItemClickListener: FeedItemClickListener,
    private val hideAllMarks: Boolean
) : ListAdapter<FeedItem, FeedItemHolder<FeedItem>>(FeedItemCallback()) {

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedItemHolder<FeedItem> {
        // The inflater is wrapped in lazy so it is created only when a known view type needs it;
        // an unknown type throws before any inflation happens.
        return lazy {
            LayoutInflater.from(parent.context)
        }.let { lazyLayoutInflater ->
            when (viewType) {
                FeedItem.ViewType.FEED_RECENT_MARK_SMALL.ordinal -> {
                    ItemFeedRecentMarkBinding.inflate(lazyLayoutInflater.value, parent, false)
                        .let {
                            // hideAllMarks is passed unchanged to both mark holders, and the casts
                            // to FeedItemHolder<FeedItem> are unchecked, so each holder must
                            // accept whatever item carries its view type.
                            RecentMarkViewHolder(it, feedItemClickListener, hideAllMarks) as FeedItemHolder<FeedItem>
                        }
                }
                FeedItem.ViewType.FEED_RECENT_MARK_BIG.ordinal -> {
                    ItemFeedRecentMarkSellingPushBinding.inflate(lazyLayoutInflater.value, parent, false)
                        .let {
                            // This branch requires the listener to also implement
                            // RecentMarksWrapperHolder.ClickListener; otherwise the cast throws
                            // ClassCastException when a big mark view is created.
                            RecentMarkSellingPushViewHolder(it, feedItemClickListener as RecentMarksWrapperHolder.ClickListener, hideAllMarks) as FeedItemHolder<FeedItem>
                        }
                }
                FeedItem.ViewType.FEED_EMPTY_RECENT_MARK.ordinal -> {
                    ItemFeedEmptyRecentMarksBinding.inflate(lazyLayoutInflater.value, parent, false)
                        .let {
                            FeedEmptyRecentMarksHolder(it) as FeedItemHolder<FeedItem>
                        }
                }
                else -> throw Exception("FeedRecentMarksAdapter.onCreateViewHolder unknown view type")
            }
        }
    }

    override fun onBindViewHolder(holder: FeedItemHolder<FeedItem>, position: Int) {
        // Any exception from fetching or applying the item is caught and only printed, so a failed
        // bind leaves the holder showing whatever it held before.
        try {

            getItem(position).let { data ->
                holder.applyData(data)
            }

        } catch(ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Returns the enum ordinal, which must match the ordinal checks in onCreateViewHolder for
        // a holder to be created.
        return getItem(position).viewType.ordinal
    }
}
