package ru.jaltatec.app.ui.main.sections.feed.view.adapters.gifts

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.jaltatec.core_ui.toPx

/**
 * Spacing of the horizontal gift widgets: 16dp before the first, 8dp between neighbours and 16dp
 * after the last.
 */
class GiftsDecoration(
    private val edgePadding: Int = 16.toPx(),
    private val spacing: Int = 8.toPx(),
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val lastPosition = (parent.adapter?.itemCount ?: 0) - 1
        outRect.left = if (position == 0) edgePadding else spacing / 2
        outRect.right = if (position == lastPosition) edgePadding else spacing / 2
    }
}
