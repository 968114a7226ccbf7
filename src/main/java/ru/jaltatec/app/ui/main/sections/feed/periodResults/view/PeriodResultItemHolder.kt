/*
 * Base view holder for period result rows: each subclass binds one data type in applyData, and
 * ClickListener receives the action and share taps.
 */
package ru.jaltatec.app.ui.main.sections.feed.periodResults.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class PeriodResultItemHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun applyData(data: T)
    interface ClickListener {
        fun onActionButtonClick(periodResultItem: PeriodResultItem)
        fun onShareButtonClick(periodResultItem: PeriodResultItem, view: View)
    }
}
