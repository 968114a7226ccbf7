/*
 * Works like the full ranking adapter but inflates item_ranking_place_widget rows and binds them
 * with RankingPlaceWidgetViewHolder, and it takes no click listener. The row count follows
 * places.size, and binding reads places by index. Reassigning places or paid therefore shows on
 * screen only after the RecyclerView is notified.
 */
package ru.jaltatec.app.ui.main.rating.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.responses.RankingPlace

class RankingPlaceWidgetAdapter(
    var places: List<RankingPlace>,
    var paid: Boolean
) : RecyclerView.Adapter<RankingPlaceWidgetViewHolder>() {

    interface ClickListener

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RankingPlaceWidgetViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ranking_place_widget, parent, false)
        return RankingPlaceWidgetViewHolder(view)
    }

    override fun onBindViewHolder(holder: RankingPlaceWidgetViewHolder, position: Int) =
        holder.bindTo(places[position], paid)


    override fun getItemCount() = places.size
}
