/*
 * A RecyclerView decoration that puts a divider under a lesson details row when the next row is
 * not a section title. getItemOffsets reserves the space and onDraw paints the drawable there.
 * Both use needsDivider, so the same rows get both the space and the line. The drawable is loaded
 * once, on first use, from the list's context.
 */
package ru.jaltatec.app.ui.main.sections.lessonDetails.view

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.jaltatec.core.FeedItem

/**
 * Draws the given divider under every lesson details row that is followed by a row of the same
 * section (i.e. not under a section's last row and not under section titles).
 */
class LessonDetailsItemDecoration(
    @DrawableRes private val dividerRes: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Null until first needed, and reloaded only if getDrawable returned null.
     */
    private var divider: Drawable? = null

    private fun divider(parent: RecyclerView): Drawable? {
        if (divider == null) {
            divider = ContextCompat.getDrawable(parent.context, dividerRes)
        }
        return divider
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (needsDivider(view, parent)) {
            // A drawable with no intrinsic height reports -1, which coerceAtLeast turns into 0, so
            // no space is reserved.
            outRect.bottom = divider(parent)?.intrinsicHeight?.coerceAtLeast(0) ?: 0
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // With no drawable, nothing is drawn, and getItemOffsets reserved no space either.
        val drawable = divider(parent) ?: return
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            if (!needsDivider(child, parent)) continue
            // Starts just below the child's bottom margin, in the gap that getItemOffsets reserved
            // under it.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            drawable.setBounds(left, top, right, top + drawable.intrinsicHeight.coerceAtLeast(1))
            drawable.draw(canvas)
        }
    }

    /**
     * Treats each adapter view type as an index into FeedItem.ViewType entries. For example, with
     * rows title, row, row, title: position 0 gets no divider because it is a title, position 1
     * gets one, position 2 gets none because a title follows, and position 3 gets none because it
     * is last. An unknown current type gives false, while an unknown next type still allows the
     * divider.
     */
    private fun needsDivider(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter ?: return false
        // NO_POSITION covers views that are being removed or are not yet bound. The last item
        // never gets a divider.
        if (position == RecyclerView.NO_POSITION || position >= adapter.itemCount - 1) return false
        val viewType = FeedItem.ViewType.entries.getOrNull(adapter.getItemViewType(position))
        val nextViewType = FeedItem.ViewType.entries.getOrNull(adapter.getItemViewType(position + 1))
        return viewType != null && viewType !in TITLE_TYPES && nextViewType !in TITLE_TYPES
    }

    companion object {
        /**
         * Section title types: no divider goes under them, and none goes above them, because a row
         * followed by one of them gets none.
         */
        private val TITLE_TYPES = setOf(
            FeedItem.ViewType.LESSON_DETAILS_TEACHER_COMMENT_TITLE,
            FeedItem.ViewType.LESSON_DETAILS_IMPORTANT_WORK_TITLE,
            FeedItem.ViewType.LESSON_DETAILS_HOMEWORK_TITLE,
            FeedItem.ViewType.LESSON_DETAILS_HOMEWORK_RESULT_TITLE,
            FeedItem.ViewType.LESSON_DETAILS_TEACHER_TITLE,
            FeedItem.ViewType.LESSON_DETAILS_MARKS_TITLE,
            FeedItem.ViewType.LESSON_DETAILS_FILES_TITLE
        )
    }
}
