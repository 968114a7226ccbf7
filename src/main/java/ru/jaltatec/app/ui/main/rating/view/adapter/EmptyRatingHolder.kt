/*
 * Shows an empty-rating row by putting the item's text into its text view; the paid and
 * average-mark flags are ignored.
 */
package ru.jaltatec.app.ui.main.rating.view.adapter

import android.view.View
import android.widget.TextView

import ru.jaltatec.app.R

class EmptyRatingHolder(val view: View) : RatingItemViewHolder<EmptyRatingItem>(view) {

    override fun bindTo(
        item: EmptyRatingItem,
        paid: Boolean,
        showAvgMarkAndTrend: Boolean
    ) {
        view.findViewById<TextView>(R.id.textView).text = item.text
    }
}
