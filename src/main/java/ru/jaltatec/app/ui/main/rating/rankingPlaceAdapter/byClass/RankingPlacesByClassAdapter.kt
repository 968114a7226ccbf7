/*
 * Binds a list of ranking places to horizontal rows for the class view. Diffing uses the shared
 * RankingPlaceDiffCallback, and all drawing is left to the holder's bindTo.
 */
package ru.jaltatec.app.ui.main.rating.rankingPlaceAdapter.byClass

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import ru.jaltatec.app.databinding.ItemRankingPlaceHorizontalByClassBinding
import ru.jaltatec.app.ui.main.rating.rankingPlaceAdapter.RankingPlaceDiffCallback
import ru.jaltatec.core.networking.ratingGlobal.models.RankingPlace

class RankingPlacesByClassAdapter :
    ListAdapter<RankingPlace, RankingPlaceByClassItemViewHolder>(RankingPlaceDiffCallback()) {

    /**
     * Rows are inflated without being attached to the parent, so the RecyclerView adds them
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingPlaceByClassItemViewHolder =
        RankingPlaceByClassItemViewHolder(
            ItemRankingPlaceHorizontalByClassBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: RankingPlaceByClassItemViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }
}
