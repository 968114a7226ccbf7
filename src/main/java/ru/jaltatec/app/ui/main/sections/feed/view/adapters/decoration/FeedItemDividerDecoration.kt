/*
 * Draws a divider between neighbouring children when both are important-works or week-summary
 * wrappers. The divider sits at the top edge of the lower child and is as tall as the drawable's
 * intrinsic height. No offsets are reserved, so it overlaps the top of that child.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.decoration

import android.graphics.Canvas
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.jaltatec.app.R
import ru.jaltatec.app.core.getRect
import ru.jaltatec.core.FeedItem

open class FeedItemDividerDecoration(
    @DrawableRes val dividerRes: Int = R.drawable.feed_item_divider,
) : FeedItemDecoration() {

    private val dividableItems = listOf(
        FeedItem.ViewType.FEED_IMPORTANT_WORKS_WRAPPER.ordinal,
        FeedItem.ViewType.WEEK_SUMMARY_WRAPPER.ordinal,
    )

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        (1..parent.childCount).forEach {
            val prevChild = parent.getChildAt(it - 1)
            val currentChild = parent.getChildAt(it)

            if (prevChild != null && currentChild != null) {
                val viewHolder = parent.findContainingViewHolder(prevChild)

                // A missing view holder gives a null type, which `in` reports as not contained.
                if (viewHolder?.itemViewType in dividableItems) {
                    val nextViewHolder = parent.findContainingViewHolder(currentChild)

                    if (nextViewHolder?.itemViewType in dividableItems) {
                        drawDivider(canvas, parent, currentChild)
                    }
                }
            }
        }
    }

    private fun drawDivider(canvas: Canvas, recyclerView: RecyclerView, view: View) {

        ContextCompat.getDrawable(recyclerView.context, dividerRes)?.let { divider ->
            view.getRect().let { bounds ->
                bounds.bottom = bounds.top + divider.intrinsicHeight
                divider.bounds = bounds
                divider.draw(canvas)
            }
        }
    }
}
