/*
 * Shows one subject's week summary in a feed row: subject name and icon, a main mark and an
 * optional second mark with trend arrows and lock icons, a row of mark chips and a write-teacher
 * button. applyData picks a mode, the summative score when present and otherwise average marks,
 * then fills the chips and the button. Because the holder is recycled, each bind overwrites or
 * clears what an earlier item set, and click listeners are replaced on every bind. Taps go to the
 * shared WeekSummaryClickListener, except on restricted items.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import ru.jaltatec.app.R
import ru.jaltatec.app.core.canFitIntoContainer
import ru.jaltatec.app.core.getContext
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.utils.KnowledgeAreaImageFactory
import ru.jaltatec.app.core.utils.MarkBackgroundFactory
import ru.jaltatec.app.core.utils.TrendImageFactory
import ru.jaltatec.app.databinding.ItemFeedWeekSummaryBinding
import ru.jaltatec.app.databinding.ItemMark1Binding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.networking.models.AverageMark
import ru.jaltatec.core.networking.models.MessengerEntryPoint
import ru.jaltatec.core.networking.models.WeekSummary
import ru.jaltatec.core.networking.models.WeekSummarySummativeMarkV2
import ru.jaltatec.core.networking.subjectDetailsScreen.SubjectMark

class FeedWeekSummaryHolder(val viewBinding : ItemFeedWeekSummaryBinding, private val clickListener: FeedWeekSummaryWrapperHolder.WeekSummaryClickListener) : FeedItemHolder<WeekSummary>(viewBinding.root) {

    var data : WeekSummary? = null
    override fun applyData(data: WeekSummary) {
        this.data = data
        // Replaced on each bind; the position is read when the tap happens, and items whose
        // metadata marks them restricted ignore the tap.
        viewBinding.root.setOnClickListener {
            if(data.metadata?.isRestricted == true) return@setOnClickListener
            clickListener.feedItemClick(data, viewBinding.root, absoluteAdapterPosition)
        }

        viewBinding.subjectNameTextView.text = data.subject?.name
        viewBinding.knowledgeArea.setImageResource(KnowledgeAreaImageFactory.getKnowledgeAreaRes(data.subject))

        val summativeMarkV2 = data.summativeMarksV2
        val averageMark = data.averageMarks

        // The summative score wins when both are present; if both are null, neither branch touches
        // the mark views, so they keep whatever an earlier bind left.
        if (summativeMarkV2 != null) {
            bindSummativeMarkV2(summativeMarkV2)
            bindSummativeTrends(summativeMarkV2)
            bindSummativeMarkV2LockIcons(summativeMarkV2.contentRestricted())
            // Summative mode has no second mark, so the second slot's text, label, trend and lock
            // icon are cleared of anything an average-mark bind set.
            viewBinding.mark1TextView.text = ""
            viewBinding.mark1Description.text = ""
            viewBinding.mark1TrendImageView.setImageDrawable(null)
            viewBinding.mark1TextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        } else if (averageMark != null) {
            bindAverageMark(averageMark)
            bindAverageMarkTrends(averageMark)
            bindLockIcons(averageMark.contentRestricted())
        }

        drawMarks(viewBinding.markContainer,  data.subjectMarks.orEmpty())

        bindEntryPoint(data.messengerEntryPoint)

    }

    /**
     * Without an entry point the button is hidden, its text is null and its listener does nothing.
     */
    private fun bindEntryPoint(messengerEntryPoint: MessengerEntryPoint?) {
        val writeTeacherButton = viewBinding.writeTeacherButton
        writeTeacherButton.setOnClickListener {
            if (messengerEntryPoint == null) return@setOnClickListener
            clickListener.onWeekSummaryWriteTeacherClick(it, messengerEntryPoint)
        }
        writeTeacherButton.text = messengerEntryPoint?.text
        writeTeacherButton.setVisibility(messengerEntryPoint != null)
    }

    private fun bindAverageMark(averageMark: AverageMark?) {
        // Restricted marks show three spaces instead of values; the labels are still set, and
        // bindLockIcons adds the lock icons.
        val contentRestricted = averageMark?.metadata?.isRestricted == true

        if (contentRestricted) {
            viewBinding.markTextView.text = "   "
            viewBinding.mark1TextView.text = "   "
        } else {
            // With a weighted mark, the main slot shows the weighted average and the second slot
            // the plain average; without one, the main slot shows the plain average and the second
            // slot the important-work average. The labels below follow the same switch.
            viewBinding.markTextView.text =
                if (averageMark?.hasWeightedMark() == true) averageMark.getWeightedAvgOrElse()
                else averageMark?.getAvgMarkOrElse()

            viewBinding.mark1TextView.text =
                if (averageMark?.hasWeightedMark() == true) averageMark.getAvgMarkOrElse()
                else averageMark?.getImpWorkAvgOrElse()
        }

        viewBinding.markDescriptionTextView.text =
            if (averageMark?.hasWeightedMark() == true) viewBinding.root.context.getString(R.string.avg_weighted_mark_label)
            else viewBinding.root.context.getString(R.string.common_avg_mark_label)

        viewBinding.mark1Description.text =
            if (averageMark?.hasWeightedMark() == true) viewBinding.root.context.getString(R.string.common_avg_mark_label)
            else viewBinding.root.context.getString(R.string.by_imp_works_label_short)
    }

    private fun bindAverageMarkTrends(averageMark: AverageMark?) {
        // Arrows follow the same choice as bindAverageMark, so each arrow matches the value beside
        // it; both are drawn at 24 by 24.
        val markTrend =
            if (averageMark?.hasWeightedMark() == true) averageMark.weightedAverageMarkTrend
            else averageMark?.averageMarkTrend

        viewBinding.markTrendImageView.setImageDrawable(
            TrendImageFactory.getColoredTrend(
                markTrend?.name,
                viewBinding.root.context,
                24, 24
            )
        )

        val averageMarkTrend =
            if (averageMark?.hasWeightedMark() == true) averageMark.averageMarkTrend
            else averageMark?.averageMarkByImportantWorkTrend

        viewBinding.mark1TrendImageView.setImageDrawable(
            TrendImageFactory.getColoredTrend(
                averageMarkTrend?.name,
                viewBinding.root.context,
                24, 24
            )
        )
    }

    private fun drawMarks(container: LinearLayout, marks: List<SubjectMark>) {
        // Old chips are removed first, since the container belongs to a recycled row.
        container.removeAllViews()

        // Adds marks one by one until they run out or one no longer fits
        var i = 0
        // getOrNull returns null past the end, which makes drawMark return false. Example: five
        // marks with room for three adds three chips, the fourth fails the fit check, the more
        // view is added and the loop stops.
        while (drawMark(marks.getOrNull(i), container)) {
            i++
        }
    }
    private fun drawMark(subjectMark: SubjectMark?, container: LinearLayout): Boolean {
        subjectMark ?: return false

        // Inflated without attaching, so canFitIntoContainer can check the chip before it is
        // added.
        val markBinding = ItemMark1Binding.inflate(
            LayoutInflater.from(container.context),
            container,
            false
        )

        val markRoot = markBinding.root
        markRoot.background  = MarkBackgroundFactory.getMarkBackground(markRoot.context, subjectMark.getWorstMark())
        markBinding.markView.text = subjectMark.getMarkValue()
        var result = true
        // When a chip does not fit, the more view takes its place and is added without a fit
        // check; returning false ends the loop in drawMarks.
        if (canFitIntoContainer(markRoot, container)) {
            container.addView(markRoot)
        } else {
            result = false
            drawMoreView(container)
        }
        return result
    }
    private fun drawMoreView(container: LinearLayout) {
        val moreView = LayoutInflater.from(container.context).inflate(
            R.layout.more_marks,
            container,
            false
        )
        container.addView(moreView)
    }

    private fun bindSummativeMarkV2(summativeMarkV2: WeekSummarySummativeMarkV2) {
        val contentRestricted = summativeMarkV2.contentRestricted()
        // Restricted scores show an empty string here, not the three spaces used by
        // bindAverageMark; the label is always the score string.
        viewBinding.markTextView.text =
            if (contentRestricted) ""
            else summativeMarkV2.scoreString
        viewBinding.markDescriptionTextView.text = viewBinding.root.context.getString(R.string.score)
    }

    private fun bindSummativeTrends(summativeMarkV2: WeekSummarySummativeMarkV2) {
        viewBinding.markTrendImageView.setImageDrawable(
            TrendImageFactory.getColoredTrend(
                summativeMarkV2.scoreTrend,
                viewBinding.root.context,
                24, 24
            )
        )
    }

    private fun bindSummativeMarkV2LockIcons(contentRestricted: Boolean) {
        // Only the main slot gets a lock here; applyData clears the second slot's icon in
        // summative mode.
        val drawableRight = if (contentRestricted) {
            ContextCompat.getDrawable(viewBinding.root.context, R.drawable.ic_lock_18dp)
        } else null

        drawableRight?.setTint(ContextCompat.getColor(viewBinding.getContext(), R.color.dk_wild_gray))
        viewBinding.markTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null)
    }

    private fun bindLockIcons(contentRestricted: Boolean) {
        // One tinted drawable instance is set on both mark text views; null removes a lock left by
        // an earlier bind.
        val drawableRight = if (contentRestricted) {
            ContextCompat.getDrawable(viewBinding.root.context, R.drawable.ic_lock_18dp)
        } else null

        drawableRight?.setTint(ContextCompat.getColor(viewBinding.getContext(), R.color.dk_wild_gray))
        viewBinding.markTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null)
        viewBinding.mark1TextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null)
    }

}
