/*
 * Supplies a RecyclerView with rating feed cards. Each FeedItem's viewType ordinal serves as the
 * RecyclerView view type, onCreateViewHolder maps that ordinal to a layout binding and matching
 * holder, and onBindViewHolder hands the item at the position to that holder's applyData. Diffing
 * is delegated to FeedItemCallback through ListAdapter, so content arrives through submitList, and
 * every holder shares the one click listener.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters.ratingsList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import ru.jaltatec.app.databinding.ItemFeedRatingTopBinding
import ru.jaltatec.app.databinding.ItemGroupRatingBySubjectBinding
import ru.jaltatec.app.databinding.ItemPersonalRatingBySubjectBinding
import ru.jaltatec.app.databinding.ItemRatingCommonBinding
import ru.jaltatec.app.databinding.ItemRatingCommonGroupBinding
import ru.jaltatec.app.databinding.ItemRatingCommonParallelBinding
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder
import ru.jaltatec.app.ui.main.sections.feed.views.adapters.FeedItemCallback

class FeedRatingAdapter(
        private val feedItemClickListener: FeedItemClickListener
) : ListAdapter<FeedItem, FeedItemHolder<FeedItem>>(FeedItemCallback()) {

    /**
     * The cast to FeedItemHolder<FeedItem> is unchecked because each holder is typed to its own
     * event class, so binding only works while an item's viewType matches the holder created for
     * that ordinal.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedItemHolder<FeedItem> = when (viewType) {
        // Cases compare enum ordinals, the same value getItemViewType returns; any ordinal not
        // listed here, including other feed view types, reaches the else branch and throws.
        FeedItem.ViewType.RATING_TOP.ordinal -> {
            val viewBinding = ItemFeedRatingTopBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FeedTopRatingHolder(viewBinding, feedItemClickListener)
        }
        FeedItem.ViewType.RATING_COMMON.ordinal -> {
            val viewBinding = ItemRatingCommonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            RatingCommonHolder(viewBinding, feedItemClickListener)
        }
        FeedItem.ViewType.RATING_COMMON_GROUP.ordinal -> {
            val viewBinding = ItemRatingCommonGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            RatingCommonGroupHolder(viewBinding, feedItemClickListener)
        }
        FeedItem.ViewType.RATING_COMMON_PARALLEL.ordinal -> {
            val viewBinding = ItemRatingCommonParallelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            RatingCommonParallelHolder(viewBinding, feedItemClickListener)
        }


        FeedItem.ViewType.PERSONAL_RATING_BY_CLASS.ordinal -> {
            val viewBinding = ItemPersonalRatingBySubjectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            PersonalRatingBySubjectHolder(viewBinding, feedItemClickListener)
        }
        FeedItem.ViewType.GROUP_RATING_BY_CLASS.ordinal -> {
            val viewBinding = ItemGroupRatingBySubjectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            GroupRatingBySubjectHolder(viewBinding, feedItemClickListener)
        }
        else -> throw Exception("FeedRatingAdapter.onCreateViewHolder unknown view type")
    } as FeedItemHolder<FeedItem>

    override fun getItemViewType(position: Int): Int = getItem(position).viewType.ordinal

    override fun onBindViewHolder(holder: FeedItemHolder<FeedItem>, position: Int) {
        // Any exception from getItem or applyData, such as a holder receiving an item of another
        // class or a too-short list, is printed and swallowed, leaving the view with whatever was
        // bound before the failure.
        try {
            val item = getItem(position)
            holder.applyData(item)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
