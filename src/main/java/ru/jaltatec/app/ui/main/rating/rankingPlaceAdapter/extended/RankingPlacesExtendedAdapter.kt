package ru.jaltatec.app.ui.main.rating.rankingPlaceAdapter.extended

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import ru.jaltatec.app.databinding.ItemRankingPlaceHorizontalExtendedBinding
import ru.jaltatec.app.ui.main.rating.rankingPlaceAdapter.RankingPlaceDiffCallback
import ru.jaltatec.core.networking.ratingGlobal.models.RankingPlace

/**
 * backgroundColored tells the rows whether they sit on the coloured sheet background.
 */
class RankingPlacesExtendedAdapter(
    private val backgroundColored: Boolean = true
) : ListAdapter<RankingPlace, RankingPlaceExtendedItemViewHolder>(RankingPlaceDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingPlaceExtendedItemViewHolder =
        RankingPlaceExtendedItemViewHolder(
            ItemRankingPlaceHorizontalExtendedBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            backgroundColored
        )

    override fun onBindViewHolder(holder: RankingPlaceExtendedItemViewHolder, position: Int) {
        // The trend column is laid out only when some place in the list has a change.
        val avgChangesExists = currentList.any { it.averageMarkChange != null }
        holder.bindTo(getItem(position), avgChangesExists)
    }
}
