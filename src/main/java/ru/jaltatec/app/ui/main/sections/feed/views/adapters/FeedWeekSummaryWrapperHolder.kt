/*
 * Binds one week-summary feed entry: it shows the week's date range and pages through the entry's
 * WeekSummary items in a nested RecyclerView. The nested list has its own FeedAdapter, which
 * shares this holder's FeedItemInteractor. applyData passes the items to that inner adapter. Each
 * time the inner list stops scrolling, checkVisibleItems reports to the same interactor every
 * inner item that overlaps the given view by more than half.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import java.time.LocalDate

import ru.jaltatec.app.core.getOverlapPercent
import ru.jaltatec.app.core.networking.models.MessengerEntryPoint
import ru.jaltatec.app.core.networking.models.WeekSummary
import ru.jaltatec.app.core.networking.wrappers.FeedWeekSummaryWrapper
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.databinding.ItemFeedWeekSummaryWrapperBinding
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class FeedWeekSummaryWrapperHolder(val viewBinding: ItemFeedWeekSummaryWrapperBinding,
                                   private val feedItemInteractor: FeedItemInteractor) : FeedItemHolder<FeedWeekSummaryWrapper>(viewBinding.root), FeedInnerScrollableHolder {

    /**
     * Built with the same interactor this holder receives, so inner items report through the same
     * object as the outer feed.
     */
    private val mAdapter = FeedAdapter(false, feedItemInteractor)

    init {
        val snapHelper = PagerSnapHelper()

        with(viewBinding) {
            weekSummaryRecyclerView.adapter = mAdapter
            // The pager snap helper makes each fling settle on a single item, so a scroll usually
            // ends with one page mostly in view.
            snapHelper.attachToRecyclerView(weekSummaryRecyclerView)

            weekSummaryRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Runs only once scrolling has settled, not on every frame. The inner
                        // RecyclerView is the view used for the overlap test, and the holder's own
                        // outer position is shifted to one-based. For example, a holder at outer
                        // position 3 reports 4. An unbound holder has position -1 and reports 0.
                        checkVisibleItems(recyclerView, absoluteAdapterPosition + 1)
                    }
                }
            })
        }
    }

    interface WeekSummaryClickListener : FeedItemClickListener {
        fun onWeekSummaryWriteTeacherClick(view: View, messengerEntryPoint: MessengerEntryPoint)
    }

    override fun applyData(data: FeedWeekSummaryWrapper) {
        with(viewBinding) {
            // The range is set only when a date is present. With no date, the text view keeps its
            // previous text, which a recycled holder may carry over from another item.
            data.content.date?.let { bindWeekRange(it, viewBinding.timeRangeTextView) }
        }

        applyDiff(data.content.items)
        mAdapter.notifyDataSetChanged()
    }

    private fun applyDiff(items: List<WeekSummary>) {
        mAdapter.submitList(items)
    }


    /**
     * Joins the results of DateFormat.weekStart and weekEnd for currentDate with " - ", both using
     * the "d MMM" pattern.
     */
    private fun bindWeekRange(currentDate: LocalDate, view: TextView) {
        view.text = "${
            DateFormat.weekStart(
                currentDate,
                "d MMM"
            )
        } - ${DateFormat.weekEnd(currentDate, "d MMM")}"
    }

    override fun checkVisibleItems(mView: View, globalPosition: Int) {
        val recyclerView = viewBinding.weekSummaryRecyclerView
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager

        // If no items are visible, both positions are -1. The lookup then finds no holder, so
        // nothing is reported.
        for (i in layoutManager.findFirstVisibleItemPosition()..layoutManager.findLastVisibleItemPosition()) {
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(i)
            if (viewHolder != null) {
                val percent = viewHolder.itemView.getOverlapPercent(mView)
                // A null overlap or one of 50 or less is not reported. The inner position is
                // passed one-based: visible position i = 1 is reported as item 2 of the adapter's
                // item count.
                if (percent != null && percent > 50) {
                    feedItemInteractor.onItemVisible(viewHolder, globalPosition, i + 1, recyclerView.adapter?.itemCount)
                }
            }
        }
    }
}
