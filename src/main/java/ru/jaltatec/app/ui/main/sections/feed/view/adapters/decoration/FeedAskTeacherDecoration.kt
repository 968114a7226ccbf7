/*
 * Gives each ask-teacher wrapper row margins and paints a solid colour behind it. By default the
 * margins are 6dp above and below and none at the sides. getItemOffsets reserves the margins and
 * onDraw fills each matching child's rect with the tint colour. Both look up the view type through
 * the base class's adapter lookup.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.jaltatec.app.R
import ru.jaltatec.app.core.getRect
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core_ui.toPx

class FeedAskTeacherDecoration(
    private val leftPadding: Int = 0.toPx(),
    private val rightPadding: Int = 0.toPx(),
    private val topPadding: Int = 6.toPx(),
    private val bottomPadding: Int = 6.toPx(),
    @ColorRes private val backgroundTintRes: Int = R.color.dk_background,
) : FeedItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val viewType = getItemViewType(parent, view)
        // A null view type means the view has no adapter position. In that case the outRect keeps
        // the zero offsets set by super.
        if (viewType != null && viewType == FeedItem.ViewType.FEED_ASK_TEACHER_WRAPPER.ordinal) {
            outRect.apply {
                left = leftPadding
                right = rightPadding
                top = topPadding
                bottom = bottomPadding
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        for (i in 0..parent.childCount) {
            // Because the range includes childCount, the last index returns no child, and return
            // ends the loop there.
            val child = parent.getChildAt(i) ?: return
            val viewType = getItemViewType(parent, child)
            if (viewType != null && viewType == FeedItem.ViewType.FEED_ASK_TEACHER_WRAPPER.ordinal) {
                drawBackground(child, canvas)
            }
        }
    }

    private fun drawBackground(view: View, canvas: Canvas) {
        // A new Paint is built and the colour is resolved from the resource for every matching
        // child on every frame.
        val background = Paint()
        background.color = ContextCompat.getColor(view.context, backgroundTintRes)
        canvas.drawRect(view.getRect(), background)
    }
}
