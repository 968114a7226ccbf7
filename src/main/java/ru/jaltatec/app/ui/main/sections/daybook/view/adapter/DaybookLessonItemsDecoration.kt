/*
 * Spaces the lesson-level rows of the daybook list. Each row whose view type is in a fixed set
 * gets equal side insets and a small bottom gap. All other rows get no offset from this
 * decoration.
 */
package ru.jaltatec.app.ui.main.sections.daybook.view.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core_ui.toPx

/**
 * Insets the lesson rows (and the rows that belong to a day) from the screen edges and separates
 * them a little.
 */
class DaybookLessonItemsDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val holder = parent.getChildViewHolder(view) ?: return
        // itemViewType is read as an ordinal of FeedItem.ViewType; a value outside the enum gives
        // null, and the row is left without offsets.
        val viewType = FeedItem.ViewType.entries.getOrNull(holder.itemViewType) ?: return
        if (viewType in LESSON_TYPES) {
            outRect.left = HORIZONTAL_OFFSET.toPx()
            outRect.right = HORIZONTAL_OFFSET.toPx()
            // Only the bottom is set, so consecutive lesson rows are separated by this gap once
            // rather than twice.
            outRect.bottom = VERTICAL_OFFSET.toPx()
        }
    }

    companion object {
        private const val HORIZONTAL_OFFSET = 16
        private const val VERTICAL_OFFSET = 4
        private val LESSON_TYPES = setOf(
            FeedItem.ViewType.WEEKLY_DAY_BOOK_LESSON,
            FeedItem.ViewType.WEEKLY_DAY_BOOK_LESSON_NO_MARKS,
            FeedItem.ViewType.WEEKLY_DAY_BOOK_LESSON_NO_HOME_WORKS,
            FeedItem.ViewType.WEEKLY_DAY_BOOK_EMPTY_LESSON,
            FeedItem.ViewType.WEEKLY_DAY_BOOK_NO_LESSONS,
            FeedItem.ViewType.WEEKLY_DAY_BOOK_ASK_TEACHER,
            FeedItem.ViewType.WEEKLY_DAY_BOOK_MARKS_AVAILABLE_PRO
        )
    }
}
