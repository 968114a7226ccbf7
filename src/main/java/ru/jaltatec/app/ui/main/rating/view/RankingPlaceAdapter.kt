/*
 * Feeds RankingPlace entries into a RecyclerView: it inflates item_ranking_place rows and hands
 * each row's entry, plus one paid flag shared by all rows, to RankingPlaceViewHolder.bindTo.
 */
package ru.jaltatec.app.ui.main.rating.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.responses.RankingPlace

class RankingPlaceAdapter(
    var places: List<RankingPlace>,
    val clickListener: ClickListener,
    var paid: Boolean
) : RecyclerView.Adapter<RankingPlaceViewHolder>() {

    interface ClickListener

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RankingPlaceViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ranking_place, parent, false)
        return RankingPlaceViewHolder(view)
    }

    /**
     * Reads places by index, so places must stay as long as the count last reported until binding
     * ends; reassigning places or paid does not notify the RecyclerView by itself.
     */
    override fun onBindViewHolder(holder: RankingPlaceViewHolder, position: Int) =
        holder.bindTo(places[position], paid)


    /**
     * An empty list gives zero rows.
     */
    override fun getItemCount() = places.size
}
