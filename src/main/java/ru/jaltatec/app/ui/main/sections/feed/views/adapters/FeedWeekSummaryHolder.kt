/*
 * Binds a weekly summary card for one subject: the subject name, a knowledge-area image, two mark
 * values with labels and trend icons, a row of marks and an optional write-to-teacher button.
 * applyData prefers the summative V2 mark over average marks and fills the same pair of text
 * views, labels, trend views and lock icons from whichever is present. Marks are added to the
 * container only while they fit, and a "more" view is appended at the first one that does not.
 * Card taps reach the listener unless the summary's metadata is restricted.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters

import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import ru.jaltatec.app.R
import ru.jaltatec.app.core.canFitIntoContainer
import ru.jaltatec.app.core.getContext
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.networking.gradesScreen.AverageMark
import ru.jaltatec.app.core.networking.models.MessengerEntryPoint
import ru.jaltatec.app.core.networking.models.WeekSummary
import ru.jaltatec.app.core.networking.models.WeekSummarySummativeMarkV2
import ru.jaltatec.app.core.networking.responses.SubjectMark
import ru.jaltatec.app.core.utils.KnowledgeAreaImageFactory
import ru.jaltatec.app.core.utils.MarkBackgroundFactory
import ru.jaltatec.app.core.utils.TrendImageFactory
import ru.jaltatec.app.databinding.ItemFeedWeekSummaryBinding
import ru.jaltatec.app.databinding.ItemMark1Binding
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class FeedWeekSummaryHolder(val viewBinding: ItemFeedWeekSummaryBinding,
                            private val clickListener: FeedWeekSummaryWrapperHolder.WeekSummaryClickListener)
    : FeedItemHolder<WeekSummary>(viewBinding.root) {

    var data : WeekSummary? = null

    override fun applyData(data: WeekSummary) {

        this.data = data

        viewBinding.root.setOnClickListener {
            // The check is for not true, so null metadata or a null isRestricted still allows the
            // click.
            if (data.metadata?.isRestricted != true) {
                // absoluteAdapterPosition is read at tap time, not at bind time, so it reflects
                // where the holder currently sits.
                clickListener.feedItemClick(data, viewBinding.root, absoluteAdapterPosition)
            }
        }

        viewBinding.subjectNameTextView.text = data.subject?.name

        viewBinding.knowledgeArea.setImageResource(
            KnowledgeAreaImageFactory.getKnowledgeAreaRes(data.subject)
        )

        val summativeMark = data.summativeMarksV2
        val averageMarks = data.averageMarks

        // Summative marks take precedence over average marks. If both are null, the mark texts,
        // labels, trends and lock icons are cleared.
        when {
            summativeMark != null -> {
                bindSummativeMarkV2(summativeMark)
                bindSummativeTrends(summativeMark)
                bindLockIcons(summativeMark.contentRestricted())
            }
            averageMarks != null -> {
                bindAverageMark(averageMarks)
                bindAverageMarkTrends(averageMarks)
                bindLockIcons(averageMarks.contentRestricted())
            }
            else -> {
                bindAverageMark(null)
                // bindAverageMark(null) still writes the non-weighted labels, so they are cleared
                // here afterwards; swapping this order would leave those labels showing.
                viewBinding.markDescriptionTextView.text = null
                viewBinding.mark1Description.text = null
                bindAverageMarkTrends(null)
                // Passing false removes any lock icon a recycled holder kept from an earlier
                // restricted item.
                bindLockIcons(false)
            }
        }
        // Null marks become an empty list, which only clears the container.
        drawMarks(viewBinding.markContainer, data.subjectMarks ?: emptyList())
        bindEntryPoint(data.messengerEntryPoint)
    }

    private fun bindEntryPoint(messengerEntryPoint: MessengerEntryPoint?) {
        viewBinding.writeTeacherButton.let {
            it.setOnClickListener { view ->
                if (messengerEntryPoint != null) {
                    clickListener.onWeekSummaryWriteTeacherClick(view, messengerEntryPoint)
                }
            }
            it.text = messengerEntryPoint?.text
            it.setVisibility(messengerEntryPoint != null)
        }
    }

    private fun bindAverageMark(averageMarks: AverageMark?) {
        val metadata = averageMarks?.metadata
        // The weighted flag chooses the pair: weighted average on the main line and plain average
        // on the second, otherwise plain average and important-works average. The labels below
        // follow the same choice.
        val isWeightedAvg = averageMarks?.hasWeightedMark() ?: false

        // Restricted content shows blank text instead of values, while the labels are still set.
        if (averageMarks != null && metadata != null && metadata.isRestricted == true) {
            viewBinding.markTextView.text = "   "
            viewBinding.mark1TextView.text = "   "
        } else {
            viewBinding.markTextView.text = if (isWeightedAvg) averageMarks?.getWeightedAvgOrElse() else averageMarks?.getAvgMarkOrElse()
            viewBinding.mark1TextView.text = if (isWeightedAvg) averageMarks?.getAvgMarkOrElse() else averageMarks?.getImpWorkAvgOrElse()
        }

        viewBinding.markDescriptionTextView.text = if (isWeightedAvg) {
            viewBinding.root.context.getString(R.string.avg_weighted_mark_label)
        } else {
            viewBinding.root.context.getString(R.string.common_avg_mark_label)
        }

        viewBinding.mark1Description.text = if (isWeightedAvg) {
            viewBinding.root.context.getString(R.string.common_avg_mark_label)
        } else {
            viewBinding.root.context.getString(R.string.by_imp_works_label_short)
        }
    }

    private fun bindAverageMarkTrends(averageMarks: AverageMark?) {
        val isWeightedAvg = averageMarks?.hasWeightedMark() ?: false
        // The trends follow the same choice as bindAverageMark, so each icon sits next to the
        // value it describes.
        val trend1 = when {
            isWeightedAvg -> averageMarks?.weightedAverageMarkTrend
            else -> averageMarks?.averageMarkTrend
        }
        // Only the enum name is passed; a null trend passes null through to the factory.
        TrendImageFactory.getColoredTrend(trend1?.name,
            viewBinding.root.context, 24, 24)
            .let {
                viewBinding.markTrendImageView.setImageDrawable(it)
            }

        val trend2 = when {
            isWeightedAvg -> averageMarks?.averageMarkTrend
            else -> averageMarks?.averageMarkByImportantWorkTrend
        }
        TrendImageFactory.getColoredTrend(trend2?.name,
            viewBinding.root.context, 24, 24)
            .let {
                viewBinding.mark1TrendImageView.setImageDrawable(it)
            }
    }

    // Adds marks one by one until they run out or the next one no longer fits
    private fun drawMarks(container: LinearLayout, marks: List<SubjectMark>) {
        container.removeAllViews()
        var addedCounter = 0
        // getOrNull returns null past the end, and drawMark returns false for it, which stops the
        // loop. With three marks that all fit, drawMark runs four times and no "more" view is
        // added. If the second mark does not fit, one mark is added, then the "more" view, and the
        // loop stops.
        while (drawMark(marks.getOrNull(addedCounter), container)) {
            addedCounter++
        }
    }

    private fun drawMark(subjectMark: SubjectMark?, container: LinearLayout): Boolean {
        subjectMark ?: return false
        // The view is inflated without attaching so it can be checked for fit before it is added.
        val markViewBinding = ItemMark1Binding.inflate(
            LayoutInflater.from(container.context), container, false
        )
        markViewBinding.root.background = MarkBackgroundFactory.getMarkBackground(
            markViewBinding.root.context,
            subjectMark.worstMark
        )
        markViewBinding.markView.text = subjectMark.markValue

        return if (canFitIntoContainer(markViewBinding.root, container)) {
            container.addView(markViewBinding.root)
            true
        } else {
            // The "more" view itself is added without a fit check.
            drawMoreView(container)
            false
        }
    }

    private fun drawMoreView(container: LinearLayout) {
        val moreView = LayoutInflater.from(container.context).inflate(
            R.layout.more_marks, container, false
        )
        container.addView(moreView)
    }

    private fun bindSummativeMarkV2(summativeMark: WeekSummarySummativeMarkV2?) {
        // A restricted summative mark shows an empty string instead of its value; the labels are
        // set either way.
        viewBinding.markTextView.text =
            if (summativeMark?.contentRestricted() == true) ""
            else summativeMark?.ratingRecommendedMarkString
        viewBinding.mark1TextView.text =
            if (summativeMark?.contentRestricted() == true) ""
            else summativeMark?.recommendedMarkString
        viewBinding.markDescriptionTextView.text =
            viewBinding.root.context.getString(R.string.academic_performance_percent)
        viewBinding.mark1Description.text =
            viewBinding.root.context.getString(R.string.recommended_mark)
    }

    private fun bindSummativeTrends(summativeMark: WeekSummarySummativeMarkV2?) {
        var trend = summativeMark?.ratingRecommendedMarkTrend
        TrendImageFactory.getColoredTrend(trend, viewBinding.root.context, 24, 24)
            .let {
                viewBinding.markTrendImageView.setImageDrawable(it)
            }

        trend = summativeMark?.recommendedMarkTrend
        TrendImageFactory.getColoredTrend(trend, viewBinding.root.context, 24, 24)
            .let {
                viewBinding.mark1TrendImageView.setImageDrawable(it)
            }
    }

    private fun bindLockIcons(contentRestricted: Boolean) {
        // The same drawable is placed at the end of both mark text views; a null drawable clears
        // any icon left from a previous bind.
        val lockIcon = if (contentRestricted) {
            ContextCompat
                .getDrawable(viewBinding.root.context, R.drawable.ic_lock_18dp)
        } else null
        lockIcon?.setTint(ContextCompat.getColor(viewBinding.getContext(), R.color.dk_wild_gray))
        viewBinding.markTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, lockIcon, null)
        viewBinding.mark1TextView.setCompoundDrawablesWithIntrinsicBounds(null, null, lockIcon, null)
    }
}
