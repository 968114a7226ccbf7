/*
 * Feeds a list of ranking places into horizontal widget rows. ListAdapter compares each submitted
 * list with RankingPlaceHorizontalDiffCallback, onCreateViewHolder inflates one fresh binding per
 * row, and onBindViewHolder passes the item at the bound position to the holder's bindTo.
 */
package ru.jaltatec.app.ui.main.sections.grades.rating.widgetAdapterHorizontal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import ru.jaltatec.app.core.networking.gradesScreen.GradesRatingRankingPlace
import ru.jaltatec.app.databinding.ItemRankingPlaceHorizontalWidgetBinding

class RankingPlaceHorizontalWidgetAdapter() :
    ListAdapter<GradesRatingRankingPlace, RankingPlaceHorizontalWidgetViewHolder>(RankingPlaceHorizontalDiffCallback()) {

    interface ClickListener

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RankingPlaceHorizontalWidgetViewHolder {
        // The binding is inflated with attachToRoot false because RecyclerView attaches the row
        // view itself.
        return RankingPlaceHorizontalWidgetViewHolder(
            ItemRankingPlaceHorizontalWidgetBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RankingPlaceHorizontalWidgetViewHolder, position: Int) {
        // getItem reads from the list last given to submitList, so the position always refers to
        // that current list.
        holder.bindTo(getItem(position))
    }
}
