/*
 * Fills a subject's period summary card with the period name, one of two mark layouts and a mood
 * image. When the data reports a summative mark, bindSummativeMark shows the section and quarter
 * summative strings. Otherwise, including null data, bindAverageMark shows a pair of average marks
 * with trend icons. Both layouts write the same container, heading, two mark texts and two title
 * texts. Each bind method therefore sets every one of these views, because a recycled view keeps
 * whatever the other layout left there.
 */
package ru.jaltatec.app.ui.main.sections.grades.views.adapters

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.responses.SubjectProgressAverageMarksWrapper
import ru.jaltatec.app.core.networking.responses.Mark
import ru.jaltatec.app.core.utils.MarkBackgroundFactory
import ru.jaltatec.app.core.utils.MoodImageFactory
import ru.jaltatec.app.core.utils.TrendImageFactory
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class SubjectProgressAverageMarkHolder(val view: View) :
    FeedItemHolder<SubjectProgressAverageMarksWrapper>(view) {

    override fun applyData(data: SubjectProgressAverageMarksWrapper?, isPaid: Boolean) {
        val context = view.context
        view.findViewById<TextView>(R.id.periodNameView).text = data?.periodName
        if (data?.hasSummativeMark() == true) {
            bindSummativeMark(data, context)
        } else {
            bindAverageMark(data, context)
        }
        // With final marks the mood image is always the neutral one. Otherwise it is picked from
        // data?.subject, which is null when data is null.
        view.findViewById<ImageView>(R.id.subjectMoodImage).setImageDrawable(
            if (data?.hasFinalMarks == true) {
                MoodImageFactory.getNeutralSubjectMoodImage(context)
            } else {
                MoodImageFactory.getSubjectMoodImage(context, data?.subject)
            }
        )
    }

    private fun bindSummativeMark(
        data: SubjectProgressAverageMarksWrapper?,
        context: Context
    ) {
        // The background is picked from a Mark built with only the subject's mood set, so the
        // summative card follows the subject's mood.
        view.findViewById<FrameLayout>(R.id.averageMarkContainer)
            .background = MarkBackgroundFactory.getAverageMarkBackground(
            context,
            Mark(
                mood = data?.subject?.subjectMood
            )
        )
        view.findViewById<TextView>(R.id.averageContainerTitle)
            .text = context.getString(R.string.summative_assessment)
        view.findViewById<TextView>(R.id.leftMark).text =
            data?.summativeMarks?.sectionMarkString
        // Compound drawables are cleared because bindAverageMark puts trend icons on these same
        // views, and a recycled row would otherwise keep them.
        view.findViewById<TextView>(R.id.leftMark)
            .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        view.findViewById<TextView>(R.id.leftMarkTitle).text =
            context.getString(R.string.sor).toLowerCase()
        view.findViewById<TextView>(R.id.rightMark).text =
            data?.summativeMarks?.quarterMarkString
        view.findViewById<TextView>(R.id.rightMark)
            .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        view.findViewById<TextView>(R.id.rightMarkTitle).text =
            context.getString(R.string.soch).toLowerCase()
    }

    private fun bindAverageMark(
        data: SubjectProgressAverageMarksWrapper?,
        context: Context
    ) {
        // Here the background follows the average mark's own mood instead of the subject's mood.
        view.findViewById<FrameLayout>(R.id.averageMarkContainer)
            .background = MarkBackgroundFactory.getAverageMarkBackground(
            context,
            Mark(
                mood = data?.averageMark?.averageMarkMood
            )
        )
        view.findViewById<TextView>(R.id.averageContainerTitle)
            .text = context.getString(R.string.common_avg_mark_label)
        // With a weighted average, the left slot shows the weighted mark and the right slot the
        // general one. Without it, the left slot shows the general average and the right slot the
        // average by important works.
        if (data?.averageMark?.hasWeightedMark() == true) {
            view.findViewById<TextView>(R.id.leftMark).text = data?.averageMark?.weightedAvgMark
            view.findViewById<TextView>(R.id.leftMarkTitle).text = context.getString(R.string.weighted).toLowerCase()
            view.findViewById<TextView>(R.id.rightMark).text = data?.averageMark?.avgMark
            view.findViewById<TextView>(R.id.rightMarkTitle).text = context.getString(R.string.general).toLowerCase()
        } else {
            view.findViewById<TextView>(R.id.leftMark).text = data?.averageMark?.avgMark
            view.findViewById<TextView>(R.id.leftMarkTitle).text = context.getString(R.string.general).toLowerCase()
            view.findViewById<TextView>(R.id.rightMark).text = data?.averageMark?.avgMarkByImpWork
            view.findViewById<TextView>(R.id.rightMarkTitle).text =
                context.getString(R.string.by_important_works).toLowerCase()
        }
        // Trend icons go in the right-hand compound slot. The left mark always gets the
        // average-mark trend and the right mark the important-works trend, both computed from the
        // whole averageMark whichever branch above ran.
        view.findViewById<TextView>(R.id.leftMark)
            .setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                TrendImageFactory.getAverageMarkTrendImage(context, data?.averageMark),
                null
            )
        view.findViewById<TextView>(R.id.rightMark)
            .setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                TrendImageFactory.getImportantAverageMarkTrendImage(context, data?.averageMark),
                null
            )
    }
}
