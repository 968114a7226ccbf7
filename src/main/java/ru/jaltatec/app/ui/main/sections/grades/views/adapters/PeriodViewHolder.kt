/*
 * Shows one period's localized name with its number in a list row and reports that period to the
 * listener when the row is tapped.
 */
package ru.jaltatec.app.ui.main.sections.grades.views.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.responses.Period
import ru.jaltatec.app.ui.main.sections.grades.views.SelectPeriodListener

class PeriodViewHolder(itemView: View, private val selectPeriodListener: SelectPeriodListener) :
    RecyclerView.ViewHolder(itemView) {

    private val periodName = itemView.findViewById<TextView>(R.id.periodName)

    fun getItemView(): View {
        return itemView;
    }

    fun bindTo(period: Period) {
        val context = periodName.context
        periodName.text = period.getLocalizedNameWithNumber(context)
        // The click listener is replaced on each bind, so a recycled row reports only the period
        // it was last bound to.
        itemView.setOnClickListener {
            selectPeriodListener.periodSelected(period);
        }
    }

}
