/*
 * Shows a week's summaries as a nested list under a date-range header. The holder builds one
 * FeedAdapter at construction, attaches it to the inner RecyclerView, and on each bind formats the
 * week range, submits the week's items and forces a full refresh.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters

import android.view.View
import android.widget.TextView
import java.time.LocalDate
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.databinding.ItemFeedWeekSummaryWrapperBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core.networking.models.MessengerEntryPoint
import ru.jaltatec.core.networking.models.WeekSummary
import ru.jaltatec.core.networking.wrappers.FeedWeekSummaryWrapper

class FeedWeekSummaryWrapperHolder(val viewBinding : ItemFeedWeekSummaryWrapperBinding, feedItemClickListener: FeedItemClickListener) : FeedItemHolder<FeedWeekSummaryWrapper>(viewBinding.root) {

    /**
     * Created once per holder and reused across binds; it gets the same click listener as the
     * outer feed.
     */
    private val mAdapter = FeedAdapter(false, feedItemClickListener)

    init {
        viewBinding.weekSummaryRecyclerView.adapter = mAdapter
    }

    override fun applyData(data: FeedWeekSummaryWrapper) {
        // A null date leaves the header text from the previous bind.
        data.content.date?.let { bindWeekRange(it, viewBinding.timeRangeTextView) }
        applyDiff(data.content.items)
        mAdapter.notifyDataSetChanged()
    }

    private fun applyDiff(items : List<WeekSummary>?) {
        mAdapter.submitList(items)
    }

    private fun bindWeekRange(currentDate: LocalDate, view: TextView) {
        val startWeekDateString = DateFormat.weekStart(currentDate, "d MMM")
        val endWeekDateString = DateFormat.weekEnd(currentDate, "d MMM")
        val dateString = "$startWeekDateString - $endWeekDateString"
        view.text = dateString
    }

    /**
     * Adds the write-teacher callback that FeedWeekSummaryHolder calls from its button.
     */
    interface WeekSummaryClickListener : FeedItemClickListener {
        fun onWeekSummaryWriteTeacherClick(view: View, messengerEntryPoint: MessengerEntryPoint)
    }
}
