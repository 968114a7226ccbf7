/*
 * Shows the weeks of the rating by subject and builds each week's holder with the same click,
 * selection, frame and nested-scroll collaborators. Full binds and payload binds reach the holder
 * separately, so a change to the groups alone, reported by ParallelRatingItemCallback, takes the
 * holder's payload path.
 */
package ru.jaltatec.app.ui.main.rating.bySubject.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import ru.jaltatec.app.core.views.SyncScrollDispatcher
import ru.jaltatec.app.databinding.ItemWeeklyRatingBinding
import ru.jaltatec.core_ui.rating.IRankingPlaceHoldingFrameResProvider

/**
 * The weeks of the rating by subject, one page each. The groups lists of all weeks scroll
 * together through one SyncScrollDispatcher.
 */
class RatingByWeekAdapter(
    private val doOnNestedScroll: () -> Unit,
    private val rankingPlaceHoldingFrameResProvider: IRankingPlaceHoldingFrameResProvider,
    private val selector: GroupSelectHandler,
    private val clickListener: GroupRatingViewHolder.ClickListener,
) : ListAdapter<ParallelWeeklyRating, ParallelRatingViewHolder>(ParallelRatingItemCallback()) {

    /**
     * One instance per adapter, handed to every holder it creates, so all weeks' groups lists
     * share it.
     */
    private val syncScrollDispatcher = SyncScrollDispatcher(1)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParallelRatingViewHolder =
        ParallelRatingViewHolder(
            ItemWeeklyRatingBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            clickListener,
            doOnNestedScroll,
            syncScrollDispatcher,
            rankingPlaceHoldingFrameResProvider,
            selector,
        )

    override fun onBindViewHolder(holder: ParallelRatingViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }

    override fun onBindViewHolder(holder: ParallelRatingViewHolder, position: Int, payloads: MutableList<Any>) {
        holder.bindTo(getItem(position), payloads)
    }

    /**
     * The holder is told first, then the base class finishes the recycle.
     */
    override fun onViewRecycled(holder: ParallelRatingViewHolder) {
        holder.onViewRecycled()
        super.onViewRecycled(holder)
    }
}
