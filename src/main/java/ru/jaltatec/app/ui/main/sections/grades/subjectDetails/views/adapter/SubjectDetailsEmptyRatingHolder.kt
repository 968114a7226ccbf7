/*
 * Binds an empty-rating item by putting the no-marks message into the layout's text view. The
 * message is formatted with the period's localized name and number, or with an empty string when
 * the item or its period is null.
 */
package ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views.adapter

import android.view.View
import android.widget.TextView
import ru.jaltatec.app.R
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder
import ru.jaltatec.app.ui.main.sections.grades.subjectDetails.data.SubjectDetailsEmptyRating

class SubjectDetailsEmptyRatingHolder(val view: View) : FeedItemHolder<SubjectDetailsEmptyRating>(view) {

    override fun applyData(data: SubjectDetailsEmptyRating?, paid: Boolean) {
        val text = view.context.getString(R.string.no_marks_for_rating_calculate,
                data?.period?.getLocalizedNameWithNumber(view.context) ?: "")

        view.findViewById<TextView>(R.id.text).text = text
    }
}
