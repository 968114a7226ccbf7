/*
 * Base class for feed decorations that maps a child view to its adapter view type. It returns null
 * when the view has no adapter position or the RecyclerView has no adapter.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.decoration

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class FeedItemDecoration : RecyclerView.ItemDecoration() {

    fun getItemViewType(
        recyclerView: RecyclerView,
        view: View
    ): Int? {
        val position = recyclerView.getChildAdapterPosition(view)
        // a view without an adapter position has no view type
        if (position == RecyclerView.NO_POSITION) {
            return null
        }
        return recyclerView.adapter?.getItemViewType(position)
    }
}
