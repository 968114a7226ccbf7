/*
 * Feeds ranking places into a RecyclerView: each row inflates item_ranking_place and passes its
 * place, plus the one paid flag shared by all rows, to RankingPlaceViewHolder.bindTo.
 */
package ru.jaltatec.app.ui.main.sections.rating.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.responses.RankingPlace

class RankingPlaceAdapter(var places: List<RankingPlace>, val clickListener: ClickListener,
                          var paid: Boolean) :
        RecyclerView.Adapter<RankingPlaceViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingPlaceViewHolder {
        return RankingPlaceViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_ranking_place, parent, false))
    }

    override fun onBindViewHolder(holder: RankingPlaceViewHolder, position: Int) {
        // places and paid are var, and the adapter does not notify itself, so a caller that
        // changes them must notify it before rows redraw.
        holder.bindTo(places[position], paid)
    }

    override fun getItemCount(): Int = places.size

    interface ClickListener
}
