/*
 * Spaces and paints the items of a rating list. getItemOffsets gives each item fixed padding, with
 * no right gap after the last item. onDraw sets the rounded background on each visible child
 * before the children are drawn, unless the child is tagged "backgroundless".
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.ratingsList

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.jaltatec.app.R
import ru.jaltatec.core_ui.toPx

class RatingsDecoration(
    @DrawableRes private val ratingBackgroundRoundedRes: Int = R.drawable.ripple_dark_blue_gradient_round,
    private val leftPadding: Int = 0.toPx(),
    private val rightPadding: Int = 8.toPx(),
    private val topPadding: Int = 2.toPx(),
    private val bottomPadding: Int = 8.toPx()
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val parentAdapterPosition = parent.getChildAdapterPosition(view)
        // Example: with 5 items, positions 0 to 3 get rightPadding and position 4 gets 0, so the
        // last item ends flush with the list edge.
        val right = if (parentAdapterPosition < state.itemCount - 1) rightPadding else 0.toPx()

        outRect.apply {
            left = leftPadding
            this.right = right
            top = topPadding
            bottom = bottomPadding
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // Runs on every draw of the list, so children bound since the last frame also get the
        // background.
        for (i in 0..parent.childCount) {
            parent.getChildAt(i)?.let {
                setItemBackground(it)
            }
        }
    }

    private fun setItemBackground(itemView: View) {
        itemView.apply {
            // The tag lets an item opt out; its existing background is left unchanged rather than
            // cleared, because a null resource skips the assignment.
            val background = if (tag == "backgroundless") {
                null
            } else {
                ratingBackgroundRoundedRes
            }

            background?.let {
                this.background = context.let { context ->
                    ContextCompat.getDrawable(
                        context,
                        it
                    )
                }
            }
        }
    }
}
