/*
 * Binds a RatingsWrapperItem by handing its rating list to a nested RecyclerView that has a
 * RatingsDecoration and a FeedRatingAdapter sharing the feed's click listener.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters.ratingsList

import ru.jaltatec.app.databinding.ItemFeedRatingsSectionBinding
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder
import ru.jaltatec.app.ui.main.sections.feed.views.adapters.ratingsList.data.RatingsWrapperItem

/**
 * Холдер, который оборачивает список рейтингов
 */
class RatingsWrapperHolder(
        val viewBinding: ItemFeedRatingsSectionBinding,
        val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<RatingsWrapperItem>(viewBinding.root) {


    private lateinit var adapter: FeedRatingAdapter

    /**
     * Added once per holder, so rebinding never stacks decorations.
     */
    init {
        viewBinding.ratingsRecyclerView.addItemDecoration(RatingsDecoration())
    }

    override fun applyData(data: RatingsWrapperItem) {
        with(viewBinding) {
            // The adapter is created only on the first bind, and later binds reuse it.
            if (ratingsRecyclerView.adapter == null) {
                adapter = FeedRatingAdapter(feedItemClickListener)
                ratingsRecyclerView.adapter = adapter
            }

            adapter.submitList(data.ratingList)
        }
    }

    /**
     * Reads the lateinit adapter directly, so applyData(data) must have run on this holder first.
     */
    override fun applyData(data: RatingsWrapperItem?, payloads: List<Any>) {
        adapter.submitList(data?.ratingList)
    }
}
