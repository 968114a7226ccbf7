/*
 * Row holder that hosts a nested RecyclerView of gift widgets. On each bind it pushes
 * FeedGiftWidgetsWrapper.gifts into a FeedGiftsAdapter, which is created on the first bind.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.gifts

import androidx.recyclerview.widget.RecyclerView

import ru.jaltatec.app.databinding.ItemFeedGiftWidgetsWrapperBinding
import ru.jaltatec.app.ui.main.sections.feed.data.FeedGiftWidgetsWrapper
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener

class FeedGiftsWidgetWrapperHolder(
    val viewBinding: ItemFeedGiftWidgetsWrapperBinding,
    val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<FeedGiftWidgetsWrapper>(viewBinding.root) {

    /**
     * Added once per holder in init, so rebinding never stacks extra GiftsDecoration instances.
     */
    init {
        viewBinding.giftsRecyclerView.run {
            addItemDecoration(GiftsDecoration())
        }
    }

    /**
     * Assigned only in applyData, so reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: FeedGiftsAdapter

    override fun applyData(data: FeedGiftWidgetsWrapper) {
        viewBinding.giftsRecyclerView.run {
            // The adapter is created only while the RecyclerView has none. A rebind to another
            // wrapper reuses it, and submitList then diffs against the previous list.
            if (this.adapter == null) {
                this@FeedGiftsWidgetWrapperHolder.adapter = FeedGiftsAdapter(feedItemClickListener)
                this.adapter = this@FeedGiftsWidgetWrapperHolder.adapter
            }
        }

        adapter.submitList(data.gifts)
    }
}
