/*
 * Feeds a RecyclerView list of rating rows, each drawn with one of two layouts. getItemViewType
 * maps each item's class to a RatingItem.Type ordinal, onCreateViewHolder turns that ordinal back
 * into the matching holder, and onBindViewHolder passes every holder the current paid and
 * showAvgMarkAndTrend flags. The flags are plain mutable properties read at bind time, so a change
 * reaches only rows bound after it.
 */
package ru.jaltatec.app.ui.main.rating.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import ru.jaltatec.app.R

class RankingPlaceAdapter(
    val clickListener: ClickListener,
    var paid: Boolean,
    var showAvgMarkAndTrend: Boolean
) : ListAdapter<RatingItem, RatingItemViewHolder<RatingItem>>(RatingItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingItemViewHolder<RatingItem> {
        with(LayoutInflater.from(parent.context)) {
            // viewType is the ordinal returned by getItemViewType, and any other value throws.
            when (viewType) {
                RatingItem.Type.RankingPlace.ordinal -> {
                    return RankingPlaceViewHolder(
                        inflate(
                            R.layout.item_ranking_place,
                            parent,
                            false
                        )
                    )
                }
                RatingItem.Type.EmptyRating.ordinal -> {
                    return EmptyRatingHolder(
                        inflate(
                            R.layout.item_empty_rating,
                            parent,
                            false
                        )
                    )
                }
                else -> throw Throwable("unknown item $viewType")
            }
        }
    }

    /**
     * An item of any other RatingItem class throws here, so a new item class needs a branch here
     * and in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is RankingPlaceItem -> RatingItem.Type.RankingPlace.ordinal
            is EmptyRatingItem -> RatingItem.Type.EmptyRating.ordinal
            else -> throw Throwable("unknown item RatingItem")
        }
    }

    override fun onBindViewHolder(holder: RatingItemViewHolder<RatingItem>, position: Int) {
        holder.bindTo(getItem(position), paid, showAvgMarkAndTrend)
    }

    interface ClickListener {
    }
}
