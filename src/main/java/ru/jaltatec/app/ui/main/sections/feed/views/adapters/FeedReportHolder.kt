/*
 * Binds a FeedReport into a feed row: a subtitle that sums up how the average marks changed, plus
 * up to four small mark views in a container. applyData sets the row click handler and picks the
 * subtitle text. It then hands off to displayAverageMarks, which empties the container and calls
 * displayAverageMark once for each report shown. The container is cleared on every bind because
 * rows are reused, so marks from an earlier item would otherwise pile up.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.responses.FeedAverageMarkReport
import ru.jaltatec.app.core.networking.responses.FeedReport
import ru.jaltatec.app.core.utils.KnowledgeAreaImageFactory
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class FeedReportHolder(
    val view: View,
    val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<FeedReport>(view) {

    override fun applyData(data: FeedReport?, paid: Boolean) {
        val context = view.context
        // The click passes the possibly null data to the listener and then logs the clicked view.
        view.setOnClickListener {
            feedItemClickListener.feedItemClick(data)
            Log.logViewAction(javaClass, it)
        }
        // The count is used both to pick the plural form and as its format argument; null data or
        // a null list gives 0.
        val trends = data?.averageMarksReports?.size ?: 0
        with(view) {
            findViewById<TextView>(R.id.subtitle).text = when {
                // Only an empty list shows the fixed text. A null list fails this check and takes
                // the plural branch with a count of 0.
                data?.averageMarksReports?.isEmpty() == true ->
                    context.getString(R.string.avg_not_change)
                else -> context.resources.getQuantityString(
                    when {
                        // Down-only is checked first, so it wins if both checks were true; every
                        // other case, including null data, uses mark_changed.
                        data?.hasOnlyDownTrend() == true -> R.plurals.mark_decrease
                        data?.hasOnlyUpTrend() == true -> R.plurals.mark_increase
                        else -> R.plurals.mark_changed
                    },
                    trends,
                    trends
                )
            }
            displayAverageMarks(context, data)
        }
    }

    private fun displayAverageMarks(context: Context, data: FeedReport?) {
        with(view) {
            findViewById<LinearLayout>(R.id.subjectMarksContainer).removeAllViews()
            LayoutInflater.from(context).run {
                // Only the first four reports are drawn, while the subtitle counts them all: with
                // 6 reports it says 6 but shows four views.
                data?.averageMarksReports?.take(4)?.forEach {
                    displayAverageMark(this, it)
                }
            }
        }
    }

    private fun displayAverageMark(inflater: LayoutInflater, report: FeedAverageMarkReport) {
        // The container is passed so the item gets its layout params, but attachToRoot is false;
        // the view is added explicitly in also.
        inflater.inflate(
            R.layout.item_feed_report_mark,
            view.findViewById<LinearLayout>(R.id.subjectMarksContainer),
            false
        ).apply {
            findViewById<TextView>(R.id.averageMark).text = report.averageMark.toString()
            // The background is green only when the trend is exactly "Up"; any other value,
            // including null or another letter case, gives red.
            findViewById<ImageView>(R.id.knowledgeAreaImage).setBackgroundResource(
                if (report.averageMarkTrend == "Up") R.drawable.circle_green
                else R.drawable.circle_red
            )
            // The knowledge-area icon is drawn over that coloured circle.
            findViewById<ImageView>(R.id.knowledgeAreaImage)
                .setImageResource(KnowledgeAreaImageFactory.getKnowledgeAreaRes(report.knowledgeArea))
        }.also { view.findViewById<LinearLayout>(R.id.subjectMarksContainer).addView(it) }
    }
}
