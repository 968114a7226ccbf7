/*
 * Pads and underlines every feed item whose view type is not one of the rating or club-invitation
 * types. getItemOffsets sets the insets, and onDrawOver paints a divider under each attached child
 * that passes the same view-type check. All paddings default to 0.toPx(), so by default only the
 * divider is added. The divider drawable and insets are constructor parameters of an open class.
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

open class FeedOtherItemDecoration(
    @DrawableRes private val dividerRes: Int = R.drawable.feed_item_divider,
    private val leftPadding: Int = 0.toPx(),
    private val rightPadding: Int = 0.toPx(),
    private val topPadding: Int = 0.toPx(),
    private val bottomPadding: Int = 0.toPx()
) : FeedItemDecoration() {

    /**
     * Holds enum ordinals because they are compared with getItemViewType results; matching items
     * get neither insets nor a divider.
     */
    private val excludedViewTypes = listOf(
        FeedItem.ViewType.RATING.ordinal,
        FeedItem.ViewType.FEED_CLUB_INVITATION.ordinal,
        FeedItem.ViewType.FEED_CLUB_INVITATION_IN_PROGRESS.ordinal,
        FeedItem.ViewType.FEED_CLUB_INVITATION_SUCCESS.ordinal
    )

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // Nothing is drawn while no adapter is attached. Only current children are visited, so
        // off-screen items cost nothing.
        parent.adapter?.let { adapter ->
            parent.children.forEach { view ->
                if (getItemViewType(parent, view) !in excludedViewTypes) {
                    drawDivider(c, parent, view)
                }
            }
        }
    }

    override fun getItemOffsets(outRect: Rect, itemView: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, itemView, parent, state)
        // Excluded items keep whatever super.getItemOffsets wrote into outRect.
        if (getItemViewType(parent, itemView) !in excludedViewTypes) {
            outRect.left = leftPadding
            outRect.right = rightPadding
            outRect.top = topPadding
            outRect.bottom = bottomPadding
        }
    }

    private fun drawDivider(canvas: Canvas, recyclerView: RecyclerView, viewItem: View) {
        // The drawable is loaded again on each call, and a null result skips the divider. It spans
        // the list width inside its horizontal padding, starting at bottom + bottomMargin +
        // bottomPadding. For example, bottom 400, margin 0, padding 0 and a 1 px drawable give top
        // 400 and bottom 401.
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
}
