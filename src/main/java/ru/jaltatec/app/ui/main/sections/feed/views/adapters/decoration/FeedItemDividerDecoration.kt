/*
 * Draws a divider between neighbouring visible children when both are important-works wrappers or
 * week-summary wrappers. The divider sits at the top of the lower child. The decoration sets no
 * item offsets, so no extra space is reserved for the divider.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters.decoration

import android.graphics.Canvas
import android.view.View

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ru.jaltatec.app.R
import ru.jaltatec.app.core.getRect
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

open class FeedItemDividerDecoration(@DrawableRes val dividerRes: Int = R.drawable.feed_item_divider) : FeedItemDecoration() {
    private val dividableItems = listOf(FeedItem.ViewType.FEED_IMPORTANT_WORKS_WRAPPER.ordinal, FeedItem.ViewType.WEEK_SUMMARY_WRAPPER.ordinal)

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        var i = 1

        // Checks consecutive pairs of children. With three children it checks (0,1) and (1,2). At
        // i == childCount, getChildAt returns null, so that last pass does nothing.
        while (i <= parent.childCount) {
            val prevView = parent.getChildAt(i - 1)
            val view = parent.getChildAt(i)
            if (prevView != null && view != null) {
                val prevViewHolder = parent.findContainingViewHolder(prevView)

                // A missing holder gives a null view type, which is not in the list, so that pair
                // is skipped.
                if (prevViewHolder?.itemViewType in dividableItems) {

                    val viewHolder = parent.findContainingViewHolder(view)
                    if(viewHolder?.itemViewType in dividableItems) {
                        drawDivider(canvas, parent, view)
                    }
                }
            }
            i++
        }
    }

    private fun drawDivider(canvas: Canvas, recyclerView: RecyclerView, view: View) {
        val divider = ContextCompat.getDrawable(recyclerView.context, dividerRes)

        divider?.let { drawable ->
            val dividerBounds = view.getRect()

            // The divider starts at the lower view's top edge and is as tall as the drawable's
            // intrinsic height. For example, a top of 400 and a height of 2 give bounds from 400
            // to 402.
            dividerBounds.bottom = dividerBounds.top + drawable.intrinsicHeight
            drawable.bounds = dividerBounds
            drawable.draw(canvas)
        }
    }
}
