/*
 * Fills a final-mark row from a SubjectFinalMark with a type label, a background picked from the
 * first mark, the value with a text size scaled to its length, and a new-mark marker. Null data
 * leaves the texts empty and hides the marker. It also skips the resize, so the previous text size
 * stays.
 */
package ru.jaltatec.app.ui.main.sections.grades.views.adapters

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.responses.SubjectFinalMark
import ru.jaltatec.app.core.utils.MarkBackgroundFactory
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class FinalMarkHolder(itemView: View) : FeedItemHolder<SubjectFinalMark>(itemView) {

    override fun applyData(data: SubjectFinalMark?, isPaid: Boolean) {
        with(itemView) {
            findViewById<TextView>(R.id.finalMarkType).text = data?.markTypeText
            // Only the first entry of marks picks the background. Null data or null or empty marks
            // passes null to the factory.
            findViewById<ImageView>(R.id.finalMarkBackground).setImageDrawable(
                MarkBackgroundFactory.getFinalMarkBackground(
                    findViewById<TextView>(R.id.finalMark).context,
                    data?.marks?.firstOrNull()
                )
            )
            findViewById<TextView>(R.id.finalMark).text = data?.markValue
            if (data != null) {
                fitFinalMarkText(this, data)
            }
            // INVISIBLE keeps the marker's space in the layout, so the row does not shift when the
            // marker toggles.
            findViewById<ImageView>(R.id.isViewedMarker).visibility =
                if (data?.isNew == true) View.VISIBLE else View.INVISIBLE
        }
    }

    // Longer mark values get a smaller text size
    private fun fitFinalMarkText(view: View, data: SubjectFinalMark) {
        with(view) {
            // Each character takes 2 sp off 24 sp, so "5" gets 22 sp and "4.5" gets 18 sp.
            findViewById<TextView>(R.id.finalMark).setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                24f - data.markValue.length * 2
            )
        }
    }
}
