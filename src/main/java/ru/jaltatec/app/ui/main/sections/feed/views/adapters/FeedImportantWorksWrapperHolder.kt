/*
 * Shows a feed section whose works sit in a nested RecyclerView that snaps one item at a time.
 * That list is filled by its own FeedAdapter, which shares the outer interactor. When the nested
 * list comes to rest, the holder checks each visible item's overlap with the list and reports the
 * items above 50 to the interactor, together with the section's position in the outer feed.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import ru.jaltatec.app.core.getOverlapPercent
import ru.jaltatec.app.core.networking.feedScreen.FeedImportantWorksWrapper
import ru.jaltatec.app.core.networking.models.MessengerEntryPoint
import ru.jaltatec.app.databinding.ItemFeedImportantWorksSectionBinding
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class FeedImportantWorksWrapperHolder(
    val viewBinding: ItemFeedImportantWorksSectionBinding,
    private val feedItemInteractor: FeedItemInteractor
) : FeedItemHolder<FeedImportantWorksWrapper>(viewBinding.root), FeedInnerScrollableHolder {

    /**
     * Extends the feed interactor with the write-to-teacher callback that
     * FeedImportantWorkViewHolder calls.
     */
    interface ImportantWorkClickListener : FeedItemInteractor {
        fun onImportantWorkWriteTeacherClick(
            view: View,
            messengerEntryPoint: MessengerEntryPoint,
            lessonId: Long?
        )
    }

    /**
     * Nested adapter built with streamSection = false; click and visibility callbacks from nested
     * items go to the same feedItemInteractor.
     */
    private val adapter = FeedAdapter(streamSection = false, feedItemInteractor)

    init {
        val pagerSnapHelper = PagerSnapHelper()
        viewBinding.importantWorksRecyclerView.adapter = adapter
        pagerSnapHelper.attachToRecyclerView(viewBinding.importantWorksRecyclerView)
        viewBinding.importantWorksRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Passes the nested list as the reference view and this section's outer
                    // position plus one. An unbound holder has NO_POSITION (-1), so it reports 0.
                    checkVisibleItems(recyclerView, absoluteAdapterPosition + 1)
                }
            }
        })
    }

    override fun applyData(data: FeedImportantWorksWrapper) {
        adapter.submitList(data.works)
    }

    /**
     * For each visible inner position that has a laid-out holder whose overlap with mView is above
     * 50, reports that holder, the given outer position, its 1-based inner index and the inner
     * item count.
     */
    override fun checkVisibleItems(mView: View, globalPosition: Int) {
        val importantWorksRecyclerView = viewBinding.importantWorksRecyclerView
        val layoutManager = importantWorksRecyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        for(i in firstVisibleItemPosition..lastVisibleItemPosition){
            val holder = importantWorksRecyclerView.findViewHolderForAdapterPosition(i)

            if (holder != null) {
                val overlap = holder.itemView.getOverlapPercent(mView)
                if (overlap != null && overlap > 50){
                    feedItemInteractor.onItemVisible(holder, globalPosition, i + 1, importantWorksRecyclerView.adapter?.itemCount)
                }
            }
        }
    }
}
