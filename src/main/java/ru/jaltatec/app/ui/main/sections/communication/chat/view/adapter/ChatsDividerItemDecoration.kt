/*
 * Draws a full-width divider at the boundary before each "load all contacts" row. onDrawOver walks
 * the visible children in pairs and checks the view type of the next child. drawLessonDivider then
 * places the drawable just below the current child's bottom margin.
 */
package ru.jaltatec.app.ui.main.sections.communication.chat.view.adapter

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.jaltatec.chat.data.ChatInfoItem

class ChatsDividerItemDecoration(@DrawableRes val dividerRes: Int) : RecyclerView.ItemDecoration() {
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        // Draws a divider below the child that precedes the "load all contacts" item
        for (index in 0 until parent.childCount) {
            val view = parent.getChildAt(index)
            // On the last index this returns null, which skips the pair.
            val viewAfter = parent.getChildAt(index + 1)
            if (viewAfter != null) {
                val viewHolderAfter = parent.getChildViewHolder(viewAfter)
                view?.let {
                    if (viewHolderAfter.itemViewType == ChatInfoItem.Type.LoadAllContactsItem.ordinal) {
                        drawLessonDivider(canvas, parent, view)
                    }
                }
            }
        }
    }


    private fun drawLessonDivider(canvas: Canvas, recyclerView: RecyclerView, view: View) {
        val context = recyclerView.context
        // The drawable is looked up on each draw; if it resolves to null, nothing is drawn.
        val divider = ContextCompat.getDrawable(context, dividerRes)
        divider?.let {
            val params = view.layoutParams as RecyclerView.LayoutParams
            val left = 0
            val right = recyclerView.width
            val top = view.bottom + params.bottomMargin
            // For example, a child bottom of 300, a bottom margin of 8 and an intrinsic height of
            // 2 give bounds from top 308 to bottom 310, across 0 to the list width.
            val bottom = top + divider.intrinsicHeight
            divider.bounds = Rect(left, top, right, bottom)
            divider.draw(canvas)
        }
    }
}
