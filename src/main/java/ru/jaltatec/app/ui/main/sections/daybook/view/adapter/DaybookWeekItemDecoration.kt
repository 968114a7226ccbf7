/*
 * Spaces the week and day header rows: both get side insets, and week headers also get a top gap
 * unless they are the first adapter row.
 */
package ru.jaltatec.app.ui.main.sections.daybook.view.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core_ui.toPx

/**
 * Puts space above each week header and insets week and day headers from the screen edges.
 */
class DaybookWeekItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val holder = parent.getChildViewHolder(view) ?: return
        // Unknown view types map to null and fall through to the empty branch.
        when (FeedItem.ViewType.entries.getOrNull(holder.itemViewType)) {
            FeedItem.ViewType.WEEKLY_DAY_BOOK_WEEK_HEADER -> {
                outRect.left = HORIZONTAL_OFFSET.toPx()
                outRect.right = HORIZONTAL_OFFSET.toPx()
                // Adapter position 0 gets no top gap; NO_POSITION (-1), for a view no longer in
                // the adapter, gets none either.
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.top = WEEK_TOP_OFFSET.toPx()
                }
            }

            FeedItem.ViewType.WEEKLY_DAY_BOOK_DAY -> {
                outRect.left = HORIZONTAL_OFFSET.toPx()
                outRect.right = HORIZONTAL_OFFSET.toPx()
            }

            else -> {}
        }
    }

    companion object {
        private const val HORIZONTAL_OFFSET = 16
        private const val WEEK_TOP_OFFSET = 24
    }
}
