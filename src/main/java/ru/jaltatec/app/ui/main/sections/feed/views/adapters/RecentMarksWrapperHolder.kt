/*
 * Binds a feed entry of recent marks into a nested RecyclerView driven by FeedRecentMarksAdapter,
 * with a sticky-header decoration built on that same adapter. Each applyData call shows or hides
 * the empty-state text and resets the headers. It then either reloads the whole list when the paid
 * flag changed, or sends a DiffUtil diff between the adapter's current marks and the new ones.
 * markViewed passes a viewed mark to a nested row that is already laid out.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.jaltatec.app.R
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.networking.responses.FeedMarksWrapper
import ru.jaltatec.app.core.networking.responses.RecentMark
import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.app.core.views.FeedItemDiffCallback
import ru.jaltatec.app.ui.main.general.DnevnikApp
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class RecentMarksWrapperHolder(
    itemView: View,
    val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<FeedMarksWrapper>(itemView) {

    @Inject
    lateinit var settingsRepository: SettingsRepository

    private var recentMarks = arrayListOf<RecentMark>()

    // Marks list view elements
    private val adapter = FeedRecentMarksAdapter(recentMarks, isPreloadItems = false, feedItemClickListener)
    private val headerDecoration = CustomStickyHeaderDecoration(adapter)

    init {
        // Injection runs during construction, so settingsRepository is set before displayEmptyView
        // can read it; reading the lateinit property earlier would throw.
        DnevnikApp.appComponent.inject(this)

        itemView.findViewById<RecyclerView>(R.id.recentMarksRecyclerView).adapter = adapter
        itemView.findViewById<RecyclerView>(R.id.recentMarksRecyclerView).addItemDecoration(headerDecoration)
    }

    override fun applyData(data: FeedMarksWrapper?, paid: Boolean) {
        // `== true` makes the empty view show only for a non-null, empty list; null data or null
        // recentMarks hides it.
        displayEmptyView(itemView, data?.recentMarks?.isEmpty() == true)
        headerDecoration.invalidateHeaders()

        // The diff sees only the old and new mark lists, so a change of the paid flag alone gives
        // it nothing to compare; in that case the list is replaced and fully refreshed.
        if (adapter.paid != paid) {
            adapter.paid = paid
            adapter.setRecentMarks(data?.recentMarks ?: listOf())
            adapter.notifyDataSetChanged()
        } else {
            applyDiff(data?.recentMarks)
        }
    }

    private fun applyDiff(recentMarks: List<RecentMark>?) {
        // The diff must be computed against the adapter's old list before setRecentMarks replaces
        // it. Updates are dispatched after the swap so the adapter already reports the new counts.
        // A null list reaches the callback as-is, while the adapter gets an empty list.
        val diff = FeedItemDiffCallback(adapter.getRecentMarks(), recentMarks)
        val result: DiffUtil.DiffResult = DiffUtil.calculateDiff(diff)
        adapter.setRecentMarks(recentMarks ?: emptyList())
        result.dispatchUpdatesTo(adapter)
    }

    private fun displayEmptyView(view: View, visibility: Boolean) {
        itemView.findViewById<TextView>(R.id.emptyGradesView).setVisibility(visibility)
        if (visibility) {
            // With no selected person or period the text is not set and keeps its previous
            // content.
            val reportingPeriod = settingsRepository.lastSelectedPerson()
                ?.reportingPeriodGroup
                ?.getCurrentOrFirstExistsPeriod()
            if (reportingPeriod != null) {
                val reportingPeriodName = reportingPeriod.getLocalizedNameWithNumber(view.context)
                val emptyMessage = view.context.getString(R.string.no_marks_yet, reportingPeriodName)
                view.findViewById<TextView>(R.id.emptyGradesView).text = emptyMessage
            }
        }
    }

    fun markViewed(position: Int?, mark: RecentMark) {
        // Does nothing for a null position, for a row that is not laid out, or for a holder of
        // another type.
        position?.let {
            val holder = itemView.findViewById<RecyclerView>(R.id.recentMarksRecyclerView).findViewHolderForLayoutPosition(it)
            if (holder is FeedRecentMarksAdapter.RecentMarkViewHolder) {
                holder.wasViewed(mark)
            }
        }
    }
}
