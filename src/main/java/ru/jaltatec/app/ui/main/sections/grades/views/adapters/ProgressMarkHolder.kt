/*
 * Fills a progress-mark row from a SubjectMark and wires its click. The row shows the mark value
 * on a background chosen from the first mark entry, the mark type, the lesson date and theme, and
 * a new-mark marker. The click handler is set again on every bind and passes the currently bound
 * data with the row view to the listener given at construction. A recycled row therefore reports
 * the mark it now shows, not an earlier one.
 */
package ru.jaltatec.app.ui.main.sections.grades.views.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.responses.SubjectMark
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.core.utils.MarkBackgroundFactory
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class ProgressMarkHolder(itemView: View, val clickListener: FeedItemClickListener) :
    FeedItemHolder<SubjectMark>(itemView) {

    override fun applyData(data: SubjectMark?, isPaid: Boolean) {
        with(itemView) {
            findViewById<TextView>(R.id.mark).text = data?.markValue
            findViewById<TextView>(R.id.mark).background = MarkBackgroundFactory.getMarkBackground(
                findViewById<TextView>(R.id.mark).context,
                data?.marks?.get(0)
            )
            findViewById<ImageView>(R.id.isNewMarker_1).visibility =
                if (data?.isNew == true) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.markType).text = data?.markTypeText
            // The lesson timestamp is formatted as day and month name and put into the
            // for_the_lesson string pattern. A null lesson or null data passes a null timestamp to
            // DateFormat.
            findViewById<TextView>(R.id.markDate).text =
                findViewById<TextView>(R.id.markDate).context.getString(
                    R.string.for_the_lesson,
                    DateFormat.dateFromTimestamp(data?.lesson?.date, "d MMMM")
                )
            // A null or empty theme clears the theme view.
            if (!data?.lesson?.theme.isNullOrEmpty()) {
                findViewById<TextView>(R.id.theme).text =
                    findViewById<TextView>(R.id.theme).context.getString(R.string.subject_theme_s, data?.lesson?.theme)
            } else {
                findViewById<TextView>(R.id.theme).text = ""
            }
            findViewById<ImageView>(R.id.isNewMarker_1).visibility =
                if (data?.isNew == true) View.VISIBLE else View.INVISIBLE
            setOnClickListener { clickListener.feedItemClick(data, this) }
        }
    }
}
