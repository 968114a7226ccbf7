/*
 * Gives only RATING items in a feed list insets and a divider; other view types are left
 * untouched. The defaults are 16.toPx() on the sides and 8.toPx() on the top and bottom.
 * getItemOffsets reserves that space, and onDrawOver draws the divider below each attached rating
 * child. The divider drawable and all four paddings can be changed through the constructor of this
 * open class.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import ru.jaltatec.app.R
import ru.jaltatec.app.core.toPx
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

open class FeedRatingItemDecoration(
    @DrawableRes private val dividerRes: Int = R.drawable.feed_item_divider,
    private val leftPadding: Int = 16.toPx(),
    private val rightPadding: Int = 16.toPx(),
    private val topPadding: Int = 8.toPx(),
    private val bottomPadding: Int = 8.toPx()
) : FeedItemDecoration() {

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // Nothing is drawn without an adapter. The `when` has no else branch, so every non-rating
        // child is skipped.
        parent.adapter?.let { adapter ->
            parent.children.forEach { view ->
                when (getItemViewType(parent, view)) {
                    FeedItem.ViewType.RATING.ordinal -> {
                        drawDivider(c, parent, view)
                    }
                }
            }
        }
    }

    private fun drawDivider(canvas: Canvas, recyclerView: RecyclerView, viewItem: View) {
        // The divider starts below the item's bottom margin plus bottomPadding, so by default it
        // falls at the lower edge of the 8.toPx() bottom inset. For example, with bottom 300,
        // margin 0, bottomPadding 24 and a 2 px drawable, the bounds run from 324 to 326 across
        // the list's inner width.
        ContextCompat.getDrawable(recyclerView.context, dividerRes)?.let {
            val params = viewItem.layoutParams as RecyclerView.LayoutParams
            val dividerLeft: Int = recyclerView.paddingLeft
            val dividerRight: Int = (recyclerView.width - recyclerView.paddingRight)
            val dividerTop: Int = viewItem.bottom + params.bottomMargin + bottomPadding
            val dividerBottom: Int = dividerTop + it.intrinsicHeight
            it.bounds = Rect(dividerLeft, dividerTop, dividerRight, dividerBottom)
            it.draw(canvas)
        }
    }

    override fun getItemOffsets(outRect: Rect, itemView: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, itemView, parent, state)

        // Non-rating items keep the offsets written by super.getItemOffsets.
        when (getItemViewType(parent, itemView)) {
            FeedItem.ViewType.RATING.ordinal -> {
                outRect.left = leftPadding
                outRect.right = rightPadding
                outRect.top = topPadding
                outRect.bottom = bottomPadding
            }
        }
    }
}
