/*
 * Binds one subject row of the rating list: subject name, place, average mark and trend arrow.
 * When paid is false, lock icons replace the place and mark text. bindTo fills the row and routes
 * clicks on the open icon to the adapter's listener, passing the row view.
 */
package ru.jaltatec.app.ui.main.rating.subjectsTop

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.item_rating_subject.view.*
import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.models.RatingSubjectItem
import ru.jaltatec.app.core.networking.responses.RankingPlace
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.utils.TrendImageFactory

class RatingSubjectViewHolder(
    val view: View,
    val clickListener: RatingSubjectsAdapter.ClickListener
) : RecyclerView.ViewHolder(view) {

    fun bindTo(subjectItem: RatingSubjectItem, paid: Boolean) {
        view.apply {
            subjectName.text = subjectItem.subject?.name
            setPlace(subjectItem, paid)
            setAvgMarkAndTrend(subjectItem, paid)
            // Recomputed on every bind, so a recycled row loses the crown unless its new item is
            // in first place.
            crown.setVisibility(subjectItem.place == 1)
            openSubjectImageView.setOnClickListener {
                clickListener.onSubjectClicked(subjectItem, view)
            }
        }
    }

    private fun setPlace(subjectItem: RatingSubjectItem, paid: Boolean) {
        view.apply {
            val color = ContextCompat.getColor(context, R.color.perwinkle_blue)
            // The tint is reapplied on each bind. SRC_IN paints the background's shape in the
            // single color.
            position.background.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            place.text = if (paid) subjectItem.place.toString() else ""
            placeLock.setVisibility(!paid)
        }
    }

    private fun setAvgMarkAndTrend(subjectItem: RatingSubjectItem, paid: Boolean) {
        view.apply {
            // Up maps to true and Down to false. Any other trend, null included, maps to null, and
            // that is passed to TrendImageFactory for the end drawable.
            val trendBool = when (subjectItem.trend) {
                RankingPlace.Trend.Up -> true
                RankingPlace.Trend.Down -> false
                else -> null
            }
            avgMark.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                TrendImageFactory.getTrend(
                    context,
                    trendBool
                ),
                null
            )
            // The text is blanked rather than hidden when unpaid, so a recycled row never keeps an
            // earlier mark.
            avgMark.text = if (paid) subjectItem.averageMark else ""
            avgLock.setVisibility(!paid)
        }
    }
}
