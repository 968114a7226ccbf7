/*
 * Lets the ranking place lists keep a row for the same itemId and rebind it only when the place is
 * no longer equal, instead of redrawing every row.
 */
package ru.jaltatec.app.ui.main.rating.rankingPlaceAdapter

import androidx.recyclerview.widget.DiffUtil
import ru.jaltatec.core.networking.ratingGlobal.models.RankingPlace

/**
 * Places are compared by itemId and by value.
 */
class RankingPlaceDiffCallback : DiffUtil.ItemCallback<RankingPlace>() {
    override fun areItemsTheSame(oldItem: RankingPlace, newItem: RankingPlace): Boolean =
        oldItem.itemId == newItem.itemId

    override fun areContentsTheSame(oldItem: RankingPlace, newItem: RankingPlace): Boolean =
        oldItem == newItem
}
