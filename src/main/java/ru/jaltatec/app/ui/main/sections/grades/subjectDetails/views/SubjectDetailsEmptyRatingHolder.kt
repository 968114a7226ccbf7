/*
 * Fills an empty-rating card by putting the period's localized name and number into a string
 * resource and showing the result in the card's text view.
 */
package ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views

import android.view.View
import android.widget.TextView
import ru.jaltatec.app.R
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder
import ru.jaltatec.app.ui.main.sections.grades.subjectDetails.data.SubjectDetailsEmptyRating

/**
 * [FeedItemHolder] that displays the empty rating card for a period without marks.
 *
 */

class SubjectDetailsEmptyRatingHolder(val view: View) : FeedItemHolder<SubjectDetailsEmptyRating>(view) {

    override fun applyData(data: SubjectDetailsEmptyRating?, paid: Boolean) {
        with(view) {
            // A null item or a null period gives an empty name, so the message still shows, only
            // without a period.
            val formatString = data?.period?.getLocalizedNameWithNumber(context) ?: ""
            val text = context.getString(R.string.no_marks_for_rating_calculate, formatString)
            text.apply {
                findViewById<TextView>(R.id.text).text = this
            }
        }
    }

}
