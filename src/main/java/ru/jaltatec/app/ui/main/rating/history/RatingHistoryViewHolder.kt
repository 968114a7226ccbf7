/*
 * Fills one rating-history row with a date, a place number, a place badge background and a lock
 * icon. Two flags decide the look. highlighted picks the badge background and the text and lock
 * colours. paid, combined with the item's openInFree, decides whether the number is shown or
 * hidden behind the lock.
 */
package ru.jaltatec.app.ui.main.rating.history

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.item_rating_history.view.*

import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.models.RatingHistoryItem
import ru.jaltatec.app.core.setVisibility

class RatingHistoryViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    fun bindTo(historyItem: RatingHistoryItem, paid: Boolean) {
        view.run {
            dateTextView.text = historyItem.date

            // highlighted && paid gives yellow, highlighted && !paid gives gray, and a
            // non-highlighted item always gives the hollow badge, whatever paid is.
            val bgDrawable = when {
                historyItem.highlighted && paid -> {
                    R.drawable.ic_place_bg_mini_yellow
                }
                historyItem.highlighted && !paid -> {
                    R.drawable.ic_place_bg_mini_gray
                }
                else -> {
                    R.drawable.ic_place_bg_mini_gray_hollow
                }
            }
            placeBackground.setImageDrawable(ContextCompat.getDrawable(context, bgDrawable))

            val placeTextColor = if (historyItem.highlighted) R.color.olive_drab else R.color.dusk
            // Example: with paid=false and openInFree=true the number still shows; with both false
            // the text is blank.
            place.text = if (!paid && !historyItem.openInFree) "" else historyItem.place.toString()
            place.setTextColor(ContextCompat.getColor(context, placeTextColor))
            val lockColor = if (historyItem.highlighted) R.color.blue_gray else R.color.warm_grey_two
            // SRC_IN keeps the lock's shape and replaces its colour with lockColor.
            placeLock.drawable.setColorFilter(
                PorterDuffColorFilter(
                    ContextCompat.getColor(context, lockColor),
                    PorterDuff.Mode.SRC_IN
                )
            )
            // This uses the same condition that blanks the place text, so the lock and the hidden
            // number always go together.
            placeLock.setVisibility(!paid && !historyItem.openInFree)
        }
    }
}
