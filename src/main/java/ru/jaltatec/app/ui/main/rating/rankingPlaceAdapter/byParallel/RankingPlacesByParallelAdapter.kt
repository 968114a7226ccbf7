/*
 * Binds a list of ranking places to horizontal rows for the parallel view. It differs from the
 * class adapter only in the row layout and holder, and it shares RankingPlaceDiffCallback.
 */
package ru.jaltatec.app.ui.main.rating.rankingPlaceAdapter.byParallel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import ru.jaltatec.app.databinding.ItemRankingPlaceHorizontalByParallelBinding
import ru.jaltatec.app.ui.main.rating.rankingPlaceAdapter.RankingPlaceDiffCallback
import ru.jaltatec.core.networking.ratingGlobal.models.RankingPlace

class RankingPlacesByParallelAdapter :
    ListAdapter<RankingPlace, RankingPlaceByParallelItemViewHolder>(RankingPlaceDiffCallback()) {

    /**
     * The parent is used only for context and layout params; the RecyclerView attaches the row
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingPlaceByParallelItemViewHolder =
        RankingPlaceByParallelItemViewHolder(
            ItemRankingPlaceHorizontalByParallelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: RankingPlaceByParallelItemViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }
}
