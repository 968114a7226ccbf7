/*
 * Shows a bottom sheet that lists periods and lets the user pick one. newInstance stores the
 * period list and the outside listener, and onViewCreated hands the list to a PeriodsAdapter. The
 * sheet passes itself to the adapter as the SelectPeriodListener. A tap therefore calls
 * periodSelected here, which closes the sheet and passes the period on to the outside listener.
 */
package ru.jaltatec.app.ui.main.sections.grades.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import ru.jaltatec.app.R
import ru.jaltatec.app.core.fragments.CoreBottomSheet
import ru.jaltatec.app.core.networking.responses.Period
import ru.jaltatec.app.databinding.DialogSelectPeriodBinding
import ru.jaltatec.app.ui.main.sections.grades.views.adapters.PeriodsAdapter

class SelectPeriodBottomSheetDialogFragment:  CoreBottomSheet(), SelectPeriodListener {

    private var viewBinding: DialogSelectPeriodBinding? = null
    private var periods: List<Period>? = null
    /**
     * lateinit and assigned only in newInstance. If periodSelected runs on an instance built any
     * other way, Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var selectPeriodListener: SelectPeriodListener

    companion object {
        const val TAG = "SelectPeriodBottomSheetDialogFragment"
        private const val NAME = "ContextPersons"

        fun newInstance(
            mPeriods: List<Period>,
            mSelectPeriodListener: SelectPeriodListener
        ) = SelectPeriodBottomSheetDialogFragment().apply {
            selectPeriodListener = mSelectPeriodListener
            periods = mPeriods
        }
    }
    /**
     * name returns NAME, which differs from TAG.
     */
    override val name = NAME

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = DialogSelectPeriodBinding.inflate(inflater, container, false)
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showPeriods(periods, view.context)
    }

    private fun showPeriods(periods: List<Period>?, context: Context) {
        // Passing this routes item clicks back to periodSelected below.
        val periodsAdapter = PeriodsAdapter(this)
        periodsAdapter.submitList(periods)
        viewBinding?.apply {
            periodsRecyclerView.layoutManager = LinearLayoutManager(context)
            periodsRecyclerView.setHasFixedSize(true)
            periodsRecyclerView.adapter = periodsAdapter
            // The title is filled only for a non-empty list. A null or empty list leaves the
            // layout's default title.
            periods?.let {
                if(it.isNotEmpty()) {
                    // Only the first period's localized name goes into the select_the string.
                    val periodName = periods[0].getLocalizedName(context)
                    title.text = context.getString(R.string.select_the, periodName)
                }
            }
        }
    }

    override fun periodSelected(period: Period) {
        // The sheet is dismissed before the listener runs, so the listener sees it already
        // closing.
        dismiss()
        selectPeriodListener.periodSelected(period)
    }
}
