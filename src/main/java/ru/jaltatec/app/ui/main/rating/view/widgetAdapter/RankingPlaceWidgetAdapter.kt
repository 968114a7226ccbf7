/*
 * Feeds a RecyclerView one row per ranking place, inflating the widget row layout and handing each
 * place, with the single paid flag shared by all rows, to the view holder's bindTo.
 */
package ru.jaltatec.app.ui.main.rating.view.widgetAdapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.responses.RankingPlace

class RankingPlaceWidgetAdapter (
    var places: List<RankingPlace>,
    var paid: Boolean
): RecyclerView.Adapter<RankingPlaceWidgetViewHolder>() {

    interface ClickListener {
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingPlaceWidgetViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ranking_place_widget, parent, false)
        return RankingPlaceWidgetViewHolder(v)
    }

    override fun onBindViewHolder(holder: RankingPlaceWidgetViewHolder, position: Int) {
        holder.bindTo(places[position], paid)
    }

    /**
     * places and paid are public vars; reassigning them does not by itself refresh rows already
     * shown.
     */
    override fun getItemCount(): Int {
        return places.size
    }
}
