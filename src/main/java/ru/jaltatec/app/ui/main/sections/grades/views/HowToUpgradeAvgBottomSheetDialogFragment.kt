/*
 * Shows a bottom sheet with the user's current average mark, one or two marks they could get to
 * raise it, and the resulting average and period mark. All data comes in through the constructor
 * or newInstance and stays unchanged. onCreateView inflates the binding, and onViewCreated then
 * calls bindData, which copies the data into the views. The only interaction is a button whose
 * click is passed to the supplied ClickListener.
 */
package ru.jaltatec.app.ui.main.sections.grades.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import kotlin.collections.firstOrNull
import kotlin.collections.lastOrNull
import ru.jaltatec.app.R
import ru.jaltatec.app.core.fragments.CoreBottomSheet
import ru.jaltatec.app.core.networking.gradesScreen.AverageMark
import ru.jaltatec.app.core.networking.gradesScreen.MarksCorrection
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.utils.MarkBackgroundFactory
import ru.jaltatec.app.databinding.DialogUpgradeAvgBinding

class HowToUpgradeAvgBottomSheetDialogFragment(
    private val averageMark: AverageMark,
    private val marksCorrection: MarksCorrection,
    val clickListener: ClickListener
) : CoreBottomSheet() {

    /**
     * Set in onCreateView and read only through ?. in bindData, so binding does nothing while it
     * is null.
     */
    private var viewBinding: DialogUpgradeAvgBinding? = null

    companion object {
        const val TAG = "HowToUpgradeAvgBottomSheetDialogFragment"
        private const val NAME = TAG

        fun newInstance(
            averageMark: AverageMark,
            marksCorrection: MarksCorrection,
            clickListener: ClickListener
        ) = HowToUpgradeAvgBottomSheetDialogFragment(averageMark, marksCorrection, clickListener)
    }

    /**
     * name takes the same string as TAG.
     */
    override val name = NAME

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = DialogUpgradeAvgBinding.inflate(inflater, container, false)
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindData()
    }

    private fun bindData() {
        viewBinding?.apply {
            // When the average is restricted, its text view shows a lock icon at the start and no
            // number.
            val isContentRestricted = averageMark.contentRestricted()
            youAvgMarkValueTextView.setCompoundDrawablesWithIntrinsicBounds(
                if (isContentRestricted) ContextCompat.getDrawable(requireContext(), R.drawable.ic_lock_18dp) else null,
                null,
                null,
                null
            )
            youAvgMarkValueTextView.text = if(isContentRestricted) "" else averageMark.averageMark.toString()
            // The text colour comes from the mood string, and a null mood is passed to the factory
            // as an empty string.
            youAvgMarkValueTextView.setTextColor(
                MarkBackgroundFactory.getMarkMoodColor(
                    youAvgMarkValueTextView.context,
                    averageMark.averageMarkMood ?: ""
                )
            )
            // The first entry fills the "if take" row and the last entry fills the "or take" row.
            // With a single entry both read the same element, but the "or" row stays hidden
            // because of the size check below.
            marksCorrection.marksToAchieve?.firstOrNull()?.let { firstMarkToAchieve ->
                val count = firstMarkToAchieve.count
                // This shadows the average's flag, so from here on it refers only to this entry.
                val isContentRestricted = firstMarkToAchieve.contentRestricted()
                if(isContentRestricted) {
                    val lockDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_lock_18dp)
                    ifTakeMarkCountTextView.text = ifTakeMarkCountTextView.context.getString(R.string.marks)
                    ifTakeMarkCountTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        lockDrawable,
                        null,
                        null,
                        null
                    )
                } else {
                    // getQuantityString picks the plural form from count, with null counted as 0.
                    // For example, a count of 3 selects the form that the plurals resource gives
                    // for 3.
                    ifTakeMarkCountTextView.text = ifTakeMarkCountTextView.context.resources.getQuantityString(R.plurals.marks, count ?: 0, count)
                }
                // If value is null, the text view keeps whatever text it already had.
                firstMarkToAchieve.value?.let {
                    // toInt() drops any fractional part before display.
                    ifTakeMarkValueTextView.text = it.toInt().toString()
                }
            }
            // Same handling as the first entry, applied to the last entry and the "or take" views.
            marksCorrection.marksToAchieve?.lastOrNull()?.let { lastMarkToAchieve ->
                val count = lastMarkToAchieve.count
                val isContentRestricted = lastMarkToAchieve.contentRestricted()
                if(isContentRestricted) {
                    val lockDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_lock_18dp)
                    orTakeMarkCountTextView.text = orTakeMarkCountTextView.context.getString(R.string.marks)
                    orTakeMarkCountTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        lockDrawable,
                        null,
                        null,
                        null
                    )
                } else {
                    orTakeMarkCountTextView.text = orTakeMarkCountTextView.context.resources.getQuantityString(R.plurals.marks, count ?: 0, count)
                }
                lastMarkToAchieve.value?.let {
                    orTakeMarkValueTextView.text = it.toInt().toString()
                }
            }
            // The alternative group is visible only when there are exactly two options. With one
            // option, or with three or more, it is hidden.
            orGroup.setVisibility(marksCorrection.marksToAchieve?.size == 2)
            thanAvgMarkUpgradeToValueTextView.text = marksCorrection.expectedAverageMark.toString()
            // A null expected period mark leaves the field blank.
            periodMarkValueTextView.text = marksCorrection.expectedPeriodMark?.toString() ?: ""
            // The click is only forwarded. The sheet does not dismiss itself here.
            findOutRequiredMarksCount.setOnClickListener {
                clickListener.onFindOutRequiredMarksCountClick()
            }
        }
    }

    /**
     * Implemented by the host that opens this sheet, so it can react to the "find out required
     * marks count" action.
     */
    interface ClickListener {
        fun onFindOutRequiredMarksCountClick()
    }
}
