/*
 * Shows a feed row whose content is an inner RecyclerView of rating items. Binding a
 * RatingsWrapperItem hands its ratingList to a FeedRatingAdapter on that inner list. The adapter
 * is created on the first full bind and reused after that.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.ratingsList

import ru.jaltatec.app.databinding.ItemFeedRatingsSectionBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.ratingsList.data.RatingsWrapperItem

class RatingsWrapperHolder(
    val viewBinding: ItemFeedRatingsSectionBinding,
    val feedItemClickListener: FeedRatingAdapter.ClickListener
) : FeedItemHolder<RatingsWrapperItem>(viewBinding.root) {

    private lateinit var adapter: FeedRatingAdapter

    init {
        // The decoration is added once per holder in init, so rebinding a recycled holder never
        // stacks extra decorations.
        viewBinding.ratingsRecyclerView.addItemDecoration(RatingsDecoration())
    }

    override fun applyData(data: RatingsWrapperItem) {
        with(viewBinding) {
            // The inner adapter is built only on the first bind and kept for later binds, so each
            // holder wires the click listener once.
            if (ratingsRecyclerView.adapter == null) {
                adapter = FeedRatingAdapter(feedItemClickListener)
                ratingsRecyclerView.adapter = adapter
            }

            adapter.submitList(data.ratingList)
        }
    }

    override fun applyData(data: RatingsWrapperItem?, payloads: List<Any>) {
        // A payload bind only resubmits the inner list. A null item passes null to submitList.
        adapter.submitList(data?.ratingList)
    }
}
