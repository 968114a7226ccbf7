/*
 * Base view holder for recent-mark rows; each subclass fills the held view from one T in bindTo.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters.recentMarks

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class IRecentMarkHolder<T>(val view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bindTo(data: T)
}
