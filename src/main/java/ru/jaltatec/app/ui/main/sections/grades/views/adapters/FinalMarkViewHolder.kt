/*
 * Renders one subject's final grades as a list row: the subject name and knowledge-area image, a
 * horizontal strip of period marks ending in the yearly mark, then the exam and result marks.
 * applyData drives everything. Each mark view shows the first mark's value, or stays blank with a
 * tinted lock icon when that mark reports restricted content. Period cells are inflated fresh on
 * every bind, while the exam and result views are reused and hidden when their mark is absent.
 */
package ru.jaltatec.app.ui.main.sections.grades.views.adapters

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import ru.jaltatec.app.R
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.networking.gradesScreen.Mark
import ru.jaltatec.app.core.networking.responses.FinalMark
import ru.jaltatec.app.core.networking.responses.Period
import ru.jaltatec.app.core.networking.responses.PeriodFinalMark
import ru.jaltatec.app.core.networking.responses.PeriodMark
import ru.jaltatec.app.core.utils.KnowledgeAreaImageFactory
import ru.jaltatec.app.core.utils.RomanNumerals
import ru.jaltatec.app.databinding.ItemFinalMarkBinding
import ru.jaltatec.app.databinding.ItemPeriodMarkBinding
import ru.jaltatec.app.databinding.ItemPeriodMarkVerticalDividerBinding
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class FinalMarkViewHolder(val viewBinding: ItemFinalMarkBinding) : FeedItemHolder<FinalMark>(viewBinding.root) {

    override fun applyData(data: FinalMark) {
        viewBinding.run {
            subjectNameTextView.text = data.subject?.name
            knowledgeAreaImageView.setImageResource(KnowledgeAreaImageFactory.getKnowledgeAreaRes(data.subject))

            val periodMap = data.periodMarks

            // The strip is rebuilt from periodMarks, and the year mark is read from the whole
            // FinalMark inside drawPeriodMarks.
            drawPeriodMarks(periodMap, periodMarksContainer, data)

            val examMap = data.examMark
            val finalMarkMap = data.resultMark
            // A null exam or result mark hides both its value and its label, so no text from a
            // previous bind stays visible.
            if (examMap == null) {
                displayExamMark(false)
            } else {
                showExamMark(examMap)
            }
            if (finalMarkMap == null) {
                displayResultMark(false)
            } else {
                showResultMark(finalMarkMap)
            }
        }

    }

    private fun drawPeriodMarks(periodMap: List<PeriodMark>?, parentView: LinearLayout, mark: FinalMark?) {
        // The holder is recycled, so cells from the previously bound subject are cleared before
        // new ones are inflated.
        parentView.removeAllViews()

        // Every period mark is followed by a divider, the yearly mark comes last
        periodMap?.forEachIndexed { idx, element ->
            drawMark(element, parentView)
            if (idx < periodMap.size) {
                drawVerticalDivider(parentView)
            }
        }

        // The yearly cell is always appended, even with no period marks or a null year mark, in
        // which case it shows an empty value.
        drawYearMark(parentView, mark?.yearMark)
    }

    private fun drawVerticalDivider(container: LinearLayout) {
        val binding = ItemPeriodMarkVerticalDividerBinding.inflate(LayoutInflater.from(container.context), container, false)

        container.addView(binding.root)
    }

    private fun drawMark(mark: PeriodMark, container: LinearLayout): Boolean {
        val binding = ItemPeriodMarkBinding.inflate(LayoutInflater.from(container.context), container, false)
        val marks: List<Mark>? = mark.marks
        // Only the first mark is looked at; a null or empty list counts as not restricted and
        // shows an empty string.
        val contentRestricted = marks?.firstOrNull()?.contentRestricted() ?: false
        binding.periodMarkTextView.text = if (contentRestricted) {
            ""
        } else {
            if (!marks.isNullOrEmpty()) marks.firstOrNull()?.value.toString() else ""
        }
        var lockIcon: Drawable? = null
        // Restriction already implies a non-empty list, so the lock appears exactly when the first
        // mark is restricted.
        if (contentRestricted && marks != null && marks.isNotEmpty()) {
            lockIcon = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_lock_18dp)
        }
        lockIcon?.setTint(ContextCompat.getColor(binding.root.context, R.color.dk_dusk))
        // Passing a null drawable clears any lock icon left on the view; the lock sits at the
        // start of the text.
        binding.periodMarkTextView.setCompoundDrawablesWithIntrinsicBounds(lockIcon, null, null, null)
        // Period number -1 marks the yearly result
        binding.periodNumberTextView.text = if (mark.period?.number?.toInt() == -1) {
            RomanNumerals.stringToRoman(binding.root.context.getString(R.string.yearly))
        } else {
            // Other periods show their number plus one, so a period with number 0 is passed to
            // integerToRoman as 1, and a null number passes null.
            RomanNumerals.integerToRoman(mark.period?.number?.toInt()?.plus(1))
        }
        container.addView(binding.root)
        return true
    }

    private fun drawYearMark(parentView: LinearLayout, yearMark: PeriodFinalMark?) {
        // Wrapping the year mark in a PeriodMark whose period number is -1 routes it through
        // drawMark's yearly label branch.
        drawMark(PeriodMark(yearMark?.marks, Period(null, -1)), parentView)
    }

    /**
     * Mirrors showExamMark for the result view: it makes the view visible, sets or clears the lock
     * icon, then shows the first mark's value or an empty string.
     */
    private fun showResultMark(finalMarkMap: PeriodFinalMark) {
        val marks: List<Mark>? = finalMarkMap.marks
        val contentRestricted = marks?.firstOrNull()?.contentRestricted() ?: false

        displayResultMark(true)
        var lockIcon: Drawable? = null
        if (contentRestricted) {
            lockIcon = ContextCompat.getDrawable(viewBinding.root.context, R.drawable.ic_lock_18dp)
        }
        lockIcon?.setTint(ContextCompat.getColor(viewBinding.root.context, R.color.dk_dusk))
        viewBinding.finalMarkTextView.setCompoundDrawablesWithIntrinsicBounds(lockIcon, null, null, null)
        viewBinding.finalMarkTextView.text = if (contentRestricted) {
            ""
        } else {
            if (!marks.isNullOrEmpty()) marks.firstOrNull()?.value.toString() else ""
        }
    }

    private fun showExamMark(examMark: PeriodFinalMark) {
        val marks: List<Mark>? = examMark.marks
        val contentRestricted = marks?.firstOrNull()?.contentRestricted() ?: false
        displayExamMark(true)

        var lockIcon: Drawable? = null
        if (contentRestricted) {
            lockIcon = ContextCompat.getDrawable(viewBinding.root.context, R.drawable.ic_lock_18dp)
        }
        lockIcon?.setTint(ContextCompat.getColor(viewBinding.root.context, R.color.dk_dusk))
        viewBinding.examMarkTextView.setCompoundDrawablesWithIntrinsicBounds(lockIcon, null, null, null)
        viewBinding.examMarkTextView.text = if (contentRestricted) {
            ""
        } else {
            if (!marks.isNullOrEmpty()) marks.firstOrNull()?.value.toString() else ""
        }
    }

    /**
     * Toggles the value and its type label together, so neither shows without the other.
     */
    private fun displayResultMark(visibility: Boolean) {
        viewBinding.run {
            finalMarkTextView.setVisibility(visibility)
            finalMarkTypeTextView.setVisibility(visibility)
        }
    }

    private fun displayExamMark(visibility: Boolean) {
        viewBinding.run {
            examMarkTextView.setVisibility(visibility)
            examMarkTypeTextView.setVisibility(visibility)
        }
    }

}
