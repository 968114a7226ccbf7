/*
 * Lays out and separates post comments in a RecyclerView. getItemOffsets indents first-level and
 * second-level comments differently and gives both the same right, top and bottom gaps. onDrawOver
 * then walks the attached children in order and draws a divider below a comment when the next
 * child starts a new thread: a first-level comment not followed by a reply, or a reply followed by
 * a first-level comment. View types are compared with FeedItem.ViewType ordinals, so the adapter
 * must report those ordinals.
 */
package ru.jaltatec.app.ui.main.sections.post.views.adapters.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import ru.jaltatec.app.R
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.decoration.FeedItemDecoration
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core_ui.toPx

/**
 * Дэкоратор для реализации отступов комментария под постом
 */
open class PostCommentItemDecoration(
    @DrawableRes private val dividerRes: Int = R.drawable.feed_item_divider,
    private val firstLevelPadding: Int = 0.toPx(),
    private val secondLevelPadding: Int = 40.toPx(),
    private val rightPadding: Int = 0.toPx(),
    private val topPadding: Int = 8.toPx(),
    private val bottomPadding: Int = 8.toPx()
) : FeedItemDecoration() {

    /**
     * This runs after the children are drawn, so dividers paint on top of them. The whole pass is
     * skipped while the RecyclerView has no adapter.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        parent.adapter?.apply {
            parent.children.forEachIndexed { index, child ->

                when (getItemViewType(parent, child)) {
                    FeedItem.ViewType.POST_COMMENT_1_LEVEL.ordinal -> {
                        // For the last attached child, index + 1 equals childCount. getChildAt
                        // then returns null, so no divider is drawn below it.
                        if (index + 1 <= parent.childCount) {
                            val nextChild = parent.getChildAt(index + 1)
                            nextChild?.let {
                                val nextViewType = getItemViewType(parent, nextChild)

                                // рисуем линию, если следующая view не коммент 2 уровня
                                if (nextViewType != FeedItem.ViewType.POST_COMMENT_2_LEVEL.ordinal
                                ) drawDivider(
                                    c,
                                    parent,
                                    child
                                )
                            }
                        }
                    }
                    // A reply gets a divider only when the next child is a first-level comment.
                    // Consecutive replies are not separated, and nothing is drawn before other
                    // view types.
                    FeedItem.ViewType.POST_COMMENT_2_LEVEL.ordinal -> {
                        if (index + 1 <= parent.childCount) {
                            parent.getChildAt(index + 1)?.let { nextChild ->
                                val nextViewType = getItemViewType(parent, nextChild)

                                when (nextViewType) {
                                    FeedItem.ViewType.POST_COMMENT_1_LEVEL.ordinal ->
                                        drawDivider(c, parent, child)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun drawDivider(canvas: Canvas, recyclerView: RecyclerView, child: View) {
        // The drawable is looked up on every call. If it resolves to null, nothing is drawn.
        val divider = ContextCompat.getDrawable(recyclerView.context, dividerRes)
        val viewType = getItemViewType(recyclerView, child)
        // Here, a first-level child always uses firstLevelPadding and a reply uses
        // secondLevelPadding, so the divider lines up with the comment's indent.
        val leftPadding = when (viewType) {
            FeedItem.ViewType.POST_COMMENT_1_LEVEL.ordinal -> firstLevelPadding
            FeedItem.ViewType.POST_COMMENT_2_LEVEL.ordinal -> secondLevelPadding
            else -> 0
        }

        divider?.apply {
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Example: a recycler paddingLeft of 16 and a secondLevelPadding of 80 give left 96.
            // The line always ends at the recycler's inner right edge, not at rightPadding.
            val left = recyclerView.paddingLeft + leftPadding
            val right = recyclerView.width - recyclerView.paddingRight
            // The divider starts where the bottomPadding gap reserved in getItemOffsets ends.
            // Example: child.bottom 500, bottomMargin 0 and bottomPadding 16 give top 516. With an
            // intrinsicHeight of 2, bottom is 518.
            val top = child.bottom + params.bottomMargin + bottomPadding
            val bottom = top + intrinsicHeight
            bounds = Rect(left, top, right, bottom)
            draw(canvas)
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The super call runs first. For the two comment types, all four sides are then
        // overwritten, while other view types keep whatever the superclass set.
        super.getItemOffsets(outRect, view, parent, state)

        when (getItemViewType(parent, view)) {
            FeedItem.ViewType.POST_COMMENT_1_LEVEL.ordinal -> {
                outRect.left = firstLevelPadding
                outRect.right = rightPadding
                outRect.top = topPadding
                outRect.bottom = bottomPadding
            }
            // Replies differ from first-level comments only in the left offset, which is
            // secondLevelPadding and 40.toPx() by default.
            FeedItem.ViewType.POST_COMMENT_2_LEVEL.ordinal -> {
                outRect.left = secondLevelPadding
                outRect.right = rightPadding
                outRect.top = topPadding
                outRect.bottom = bottomPadding
            }
        }
    }

}
