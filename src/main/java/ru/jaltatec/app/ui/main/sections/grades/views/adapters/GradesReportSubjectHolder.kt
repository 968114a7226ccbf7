/*
 * Binds one subject row of the grades report: the subject name, a trend icon chosen by
 * TrendImageFactory, and the average mark. The mark text is filled only when paidFeature is true;
 * otherwise a gray lock drawable is shown beside it. A tap passes the bound SubjectAverageMark,
 * which may be null, and the tapped view to the shared FeedItemClickListener.
 */
package ru.jaltatec.app.ui.main.sections.grades.views.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.responses.SubjectAverageMark
import ru.jaltatec.app.core.utils.TrendImageFactory
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class GradesReportSubjectHolder(
        val view: View,
        val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<SubjectAverageMark>(view) {

    override fun applyData(data: SubjectAverageMark?, paidFeature: Boolean) {
        val context = view.context
        view.setOnClickListener { feedItemClickListener.feedItemClick(data, it) }
        view.findViewById<TextView>(R.id.lesson).text = data?.subject?.name?:""
        // A null averageMark becomes the string "null", which the replace turns into "-", while
        // 4.5 stays "4.5". When paidFeature is false the text is not touched.
        if(paidFeature)view.findViewById<TextView>(R.id.mark).text = data?.averageMark.toString().replace("null", "-")
        view.findViewById<ImageView>(R.id.trendImage).setImageResource(TrendImageFactory.getSubjectAverageMarkTrendImage(data))
        // The left drawable is set or cleared on every bind, so a reused row loses the lock once
        // paidFeature is true.
        view.findViewById<TextView>(R.id.mark).setCompoundDrawablesWithIntrinsicBounds(if(paidFeature)null else ContextCompat.getDrawable(context, R.drawable.ic_lock_gray), null, null, null)
    }
}
