/*
 * Binds a marks-percentage feed event into its card, setting the title, total count and buttons,
 * showing a row per mark value 2, 5, 3 and 4, and animating a three-segment progress bar. Segment
 * sizes come from summing mark percentages per mood, and the bar's start offsets are fixed before
 * the animation scales segment lengths from zero to full. The holder owns one animator reused
 * across binds, so each bind clears its old update listeners first and only the current event
 * drives the bar.
 */
package ru.jaltatec.app.ui.main.sections.feed.periodResults.view

import android.animation.ValueAnimator
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import ru.jaltatec.app.core.networking.periodResultsScreen.MarksPercentageEvent
import ru.jaltatec.app.core.networking.periodResultsScreen.PeriodResultsMark
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.sumByFloat
import ru.jaltatec.app.core.utils.IMarkMoodResourceFactory
import ru.jaltatec.app.databinding.ItemPeriodMarksPercentageEventBinding

class PeriodResultsPeriodMarksPercentageEventHolder(
    val viewBinding: ItemPeriodMarksPercentageEventBinding,
    val clickListener: PeriodResultItemHolder.ClickListener,
    val markMoodResourceFactory: IMarkMoodResourceFactory
) : PeriodResultItemHolder<MarksPercentageEvent>(viewBinding.root) {

    /**
     * Animated fraction runs from 0 to 1 and multiplies each segment's full percentage in
     * showProgress.
     */
    private val progressAnimator = ValueAnimator.ofFloat(0f, 1f)

    override fun applyData(data: MarksPercentageEvent) {
        viewBinding.tittleTextView.text = data.title
        showProgress(data, progressAnimator)

        viewBinding.marksCount.text = data.totalMarksCount.toString()
        viewBinding.marksDescription.text = data.totalMarksText

        // Двойки
        val twoMark = data.marks?.find { it.markValue == 2 }
        // find takes the first mark with that value; a missing value hides its row, and values
        // outside 2 to 5 get no row yet still count toward the bar.
        twoMark.showMarkInfo(
            viewBinding.twoMarkGroup,
            viewBinding.twoMarkPercent,
            viewBinding.twoMarkValue
        )

        // Пятерки
        val fiveMark = data.marks?.find { it.markValue == 5 }
        fiveMark.showMarkInfo(
            viewBinding.fiveMarkGroup,
            viewBinding.fiveMarkPercent,
            viewBinding.fiveMarkValue
        )

        // Тройки
        val threeMark = data.marks?.find { it.markValue == 3 }
        threeMark.showMarkInfo(
            viewBinding.treeMarkGroup,
            viewBinding.treeMarkPercent,
            viewBinding.treeMarkValue
        )

        // четверки
        val fourMark = data.marks?.find { it.markValue == 4 }
        fourMark.showMarkInfo(
            viewBinding.fourMarkGroup,
            viewBinding.fourMarkPercent,
            viewBinding.fourMarkValue
        )


        viewBinding.actionButton.text = data.periodMarksButtonText
        viewBinding.actionButton.setOnClickListener { clickListener.onActionButtonClick(data) }
        viewBinding.shareButton.setOnClickListener { clickListener.onShareButtonClick(data, viewBinding.root) }
    }

    /**
     * Example: Good marks at 40 and 20, Average at 25 and Bad at 15 give sums of 60, 25 and 15; a
     * null percent adds 0 and moods other than these three keys are dropped.
     */
    private fun showProgress(rawData: MarksPercentageEvent, animator: ValueAnimator) = with(rawData) {
        val preparedData = marks?.groupBy {
            it.mood
        }?.mapValues { (_, marks) ->
            marks.sumByFloat { it.percent?.toFloat() ?: 0f }
        }

        val greatMarksProgress = preparedData?.get("Good")
        val normalMarksProgress = preparedData?.get("Average")
        val secondMarksProgress = preparedData?.get("Bad")

        // Without clearing, a recycled holder would keep earlier listeners that also write a
        // previous event's values into the bar.
        animator.removeAllUpdateListeners()
        animator.duration = 600

        // Starts for the example are 0, 60 and 85, so each segment begins where the previous one
        // ends at full length.
        viewBinding.markProgress.run {
            setFirstWayStartPercent(0f)
            setSecondWayStartPercent(greatMarksProgress ?: 0f)
            setThirdWayStartPercent((greatMarksProgress ?: 0f) + (normalMarksProgress ?: 0f))

            animator.addUpdateListener {
                var offset = it.animatedFraction

                setFirstWayPercent(offset * (greatMarksProgress ?: 0f))
                setSecondWayPercent(offset * (normalMarksProgress ?: 0f))
                setThirdWayPercent(offset * (secondMarksProgress ?: 0f))
            }
        }

        animator.start()
    }

    /**
     * A null receiver hides the group, while the texts still become "null%" and "null" and the
     * tint is looked up with an empty mood.
     */
    private fun PeriodResultsMark?.showMarkInfo(
        groupView: Group,
        percentView: TextView,
        valueView: TextView
    ) {
        groupView.setVisibility(this != null)
        percentView.text = "${this?.percent}%"
        valueView.text = this?.markValue.toString()
        valueView.backgroundTintList = markMoodResourceFactory.getMoodColorStateList(this?.mood ?: "")
    }
}
