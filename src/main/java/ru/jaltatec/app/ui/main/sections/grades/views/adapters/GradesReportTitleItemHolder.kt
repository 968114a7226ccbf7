/*
 * Binds a grades report header row for one knowledge area group: the group name and its average
 * mark, shown whatever paidFeature is. A tap forwards the bound report and the view to
 * FeedItemClickListener.
 */
package ru.jaltatec.app.ui.main.sections.grades.views.adapters

import android.view.View
import android.widget.TextView
import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.responses.AveragesReport
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class GradesReportTitleItemHolder(
        val view: View,
        val feedItemClickListener: FeedItemClickListener) : FeedItemHolder<AveragesReport>(view) {

    override fun applyData(data: AveragesReport?, paidFeature: Boolean) {
        view.setOnClickListener { feedItemClickListener.feedItemClick(data, it) }
        view.findViewById<TextView>(R.id.title).text = data?.knowledgeAreaGroupName?:""
        // This uses the same null handling as the subject rows, so a missing averageMark shows as
        // "-".
        view.findViewById<TextView>(R.id.mark).text = data?.averageMark.toString().replace("null", "-")
    }
}
