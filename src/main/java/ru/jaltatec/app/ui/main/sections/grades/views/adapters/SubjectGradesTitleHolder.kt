/*
 * Puts a GradesTitle's text into the title view, and these rows get no click handling.
 */
package ru.jaltatec.app.ui.main.sections.grades.views.adapters

import android.view.View
import android.widget.TextView
import ru.jaltatec.app.R
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class SubjectGradesTitleHolder(
        val view: View
) : FeedItemHolder<GradesTitle>(view) {

    override fun applyData(data: GradesTitle?, paidFeature: Boolean) {
        // A null item sets null text, which TextView shows as empty.
        view.findViewById<TextView>(R.id.title).text = data?.title
    }
}
