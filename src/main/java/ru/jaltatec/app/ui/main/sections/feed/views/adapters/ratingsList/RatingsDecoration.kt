/*
 * Styles the children of a ratings RecyclerView: the same offsets around every item, a background
 * chosen by whether a child has attached neighbours, and a divider at the right edge of each child
 * that is followed by another. Backgrounds are set during onDraw, so they follow the children
 * attached at that moment rather than adapter positions. Dividers are painted later in onDrawOver,
 * on top of the children.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters.ratingsList

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.jaltatec.app.R
import ru.jaltatec.app.core.toPx

class RatingsDecoration(private val ratingStartBackgroundRes: Int = R.drawable.ripple_dark_blue_gradient_round_start,
                        private val ratingEndBackgroundRes: Int = R.drawable.ripple_dark_blue_gradient_round_end,
                        private val ratingBackgroundRes: Int = R.drawable.ripple_dark_blue_gradient,
                        private val ratingBackgroundRoundedRes: Int = R.drawable.ripple_dark_blue_gradient_round,
                        private val dividerRes: Int = R.drawable.divider_vertical_transparent_white_20,
                        private val leftPadding: Int = 0.toPx(),
                        private val rightPadding: Int = 0.toPx(),
                        private val topPadding: Int = 2.toPx(),
                        private val bottomPadding: Int = 2.toPx()) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Every item gets the same offsets whatever its position, so with the default zero side
        // padding neighbouring items touch.
        outRect.left = leftPadding
        outRect.right = rightPadding
        outRect.top = topPadding
        outRect.bottom = bottomPadding
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // Neighbours at i - 1 and i + 1 come back null past either end, and that is how the first
        // and last attached child are recognised.
        for (i in 0..parent.childCount) {
            val currentChild = parent.getChildAt(i)
            val nextChild = parent.getChildAt(i + 1)
            val previousChild = parent.getChildAt(i - 1)
            setItemBackground(nextChild, previousChild, currentChild, parent)
        }
    }

    private fun setItemBackground(nextChild: View?, previousChild: View?, currentChild: View?, parent: RecyclerView) {
        // With three attached children the result is start, middle, end backgrounds in turn; a
        // lone child gets ratingBackgroundRoundedRes.
        val resId = when {
            nextChild == null -> when {
                previousChild == null -> ratingBackgroundRoundedRes
                else -> ratingEndBackgroundRes
            }
            else -> when {
                previousChild == null -> ratingStartBackgroundRes
                else -> ratingBackgroundRes
            }
        }

        currentChild?.background = ContextCompat.getDrawable(parent.context, resId)
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        for (i in 0..parent.childCount) {
            val currentChild = parent.getChildAt(i)
            val nextChild = parent.getChildAt(i + 1)
            // Only a child with a next child gets a divider, so the last attached child has none.
            if (currentChild == null || nextChild == null) continue
            drawLessonDivider(canvas, parent, currentChild)
        }
    }

    private fun drawLessonDivider(canvas: Canvas, recyclerView: RecyclerView, child: View) {
        val divider = ContextCompat.getDrawable(recyclerView.context, dividerRes)
        val topMargin = 13.toPx()

        if (divider != null) {
            // The strip starts at the child's right edge, is as wide as the drawable's intrinsic
            // width and is inset by topMargin at both ends: with topMargin 20, a child from top 0
            // to bottom 100 gets a divider from 20 to 80.
            val left = child.right
            val right = child.right + divider.intrinsicWidth
            val top = child.top + topMargin
            val bottom = child.bottom - topMargin
            divider.bounds = Rect(left, top, right, bottom)
            divider.draw(canvas)
        }
    }
}
