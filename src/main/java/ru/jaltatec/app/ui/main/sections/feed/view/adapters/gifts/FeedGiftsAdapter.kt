/*
 * Adapter for the inner list of gift widgets. The ordinal of each FeedItem's viewType is used as
 * the RecyclerView view type, and onCreateViewHolder maps five gift widget types to their holders.
 * The birthday holder has its own layout, and the other four share ItemFeedGiftWidgetBinding.
 * ListAdapter diffs each submitted list through FeedItemCallback. Any other view type throws when
 * its holder is created, so lists given to this adapter must hold only these five types.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.gifts

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import ru.jaltatec.app.databinding.ItemFeedGiftWidgetBinding
import ru.jaltatec.app.databinding.ItemFeedGiftWidgetBirthdayBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.FeedItemCallback
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.FeedItemClickListener

class FeedGiftsAdapter(
    private val feedItemClickListener: FeedItemClickListener,
) : ListAdapter<FeedItem, FeedItemHolder<FeedItem>>(
    FeedItemCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedItemHolder<FeedItem> {
        val context = parent.context
        val layoutInflater = LayoutInflater.from(context)

        // Each branch builds a holder for one concrete item type. The unchecked cast lets them all
        // be returned as FeedItemHolder<FeedItem>, and correct binding depends on the view type
        // having picked the holder that matches the item's class.
        return when (viewType) {
            FeedItem.ViewType.FEED_GIFT_WIDGET_BIRTHDAY.ordinal -> {
                FeedBirthdayGiftWidgetHolder(
                    ItemFeedGiftWidgetBirthdayBinding.inflate(layoutInflater, parent, false),
                    feedItemClickListener
                )
            }
            FeedItem.ViewType.FEED_GIFT_WIDGET_HOLIDAY.ordinal -> {
                FeedHolidayGiftWidgetHolder(
                    ItemFeedGiftWidgetBinding.inflate(layoutInflater, parent, false),
                    feedItemClickListener
                )
            }
            FeedItem.ViewType.FEED_GIFT_WIDGET_NEW.ordinal -> {
                FeedNewGiftWidgetHolder(
                    ItemFeedGiftWidgetBinding.inflate(layoutInflater, parent, false),
                    feedItemClickListener
                )
            }
            FeedItem.ViewType.FEED_GIFT_WIDGET_SEND.ordinal -> {
                FeedSendGiftsWidgetHolder(
                    ItemFeedGiftWidgetBinding.inflate(layoutInflater, parent, false),
                    feedItemClickListener
                )
            }
            FeedItem.ViewType.FEED_GIFT_WIDGET_SHOW.ordinal -> {
                FeedShowGiftsWidgetHolder(
                    ItemFeedGiftWidgetBinding.inflate(layoutInflater, parent, false),
                    feedItemClickListener
                )
            }
            else -> throw Exception("FeedGiftsAdapter.onCreateViewHolder unknown view type")
        } as FeedItemHolder<FeedItem>
    }

    override fun onBindViewHolder(holder: FeedItemHolder<FeedItem>, position: Int) {
        // An exception from applyData, including a ClassCastException when a holder gets an item
        // of another class, is only printed. The row keeps whatever applyData had set before it
        // threw.
        try {
            getItem(position).let { item ->
                holder.applyData(item)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the ordinal so that the when branches in onCreateViewHolder match. For example, an
     * item whose viewType is FEED_GIFT_WIDGET_SEND gets a FeedSendGiftsWidgetHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType.ordinal
    }
}
