/*
 * Renders a fixed list of RatingHistoryItem rows. onBindViewHolder hands each item, together with
 * the shared paid flag, to RatingHistoryViewHolder.bindTo, which decides how the row looks.
 */
package ru.jaltatec.app.ui.main.rating.history

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.models.RatingHistoryItem

/**
 * Both properties are mutable, but changing them redraws nothing until the caller notifies the
 * adapter.
 */
class RatingHistoryAdapter(
    var historyItems: List<RatingHistoryItem>,
    var paid: Boolean,
) :
    RecyclerView.Adapter<RatingHistoryViewHolder>() {

    interface ClickListener {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingHistoryViewHolder {
        return RatingHistoryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_rating_history, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RatingHistoryViewHolder, position: Int) {
        // paid is the same for every row; only the item varies.
        holder.bindTo(historyItems[position], paid)
    }

    override fun getItemCount(): Int {
        return historyItems.size
    }

}
