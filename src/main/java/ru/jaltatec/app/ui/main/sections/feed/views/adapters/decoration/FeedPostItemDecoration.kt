/*
 * Decoration for POST items. getItemOffsets gives them top and bottom spacing and no side spacing
 * by default. onDraw fills a path behind each visible post in backgroundTintRes. Only the post at
 * the adapter's first POST position gets rounded top corners; every other post is drawn square, so
 * the rounding marks the start of the post run.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.view.View

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ru.jaltatec.app.R
import ru.jaltatec.app.core.getRect
import ru.jaltatec.app.core.toPx
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

class FeedPostItemDecoration(
    private val leftPadding: Int = 0.toPx(),
    private val rightPadding: Int = 0.toPx(),
    private val topPadding: Int = 6.toPx(),
    private val bottomPadding: Int = 6.toPx(),
    private val cornerRadius: Float = 22.toPx().toFloat(),
    @ColorRes private val backgroundTintRes: Int = R.color.dk_background
    ) : FeedItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // The view type is compared with the POST ordinal; other types keep the superclass
        // offsets.
        if (getItemViewType(parent, view) == FeedItem.ViewType.POST.ordinal) {
            outRect.left = leftPadding
            outRect.right = rightPadding
            outRect.top = topPadding
            outRect.bottom = bottomPadding
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        val childModelsList = mutableListOf<View>()

        for (i in 0 until parent.childCount) {
            parent.getChildAt(i)?.let { childModelsList.add(it) }
        }

        // Index 0 is given only to the first post in the data, so the rounding stays with it while scrolling.
        val filteredChildren =
            childModelsList.filter { getItemViewType(parent, it) == FeedItem.ViewType.POST.ordinal }

        // Scans the adapter from position 0 on every draw. For view types [header, wrapper, post,
        // post] the result is 2. With no adapter or no posts it is null, so every visible post
        // gets index 1.
        val firstPostPosition = parent.adapter?.let { adapter ->
            (0 until adapter.itemCount).firstOrNull {
                adapter.getItemViewType(it) == FeedItem.ViewType.POST.ordinal
            }
        }

        filteredChildren.forEach { element ->
            val index = if (parent.getChildAdapterPosition(element) == firstPostPosition) 0 else 1
            drawBackground(element, canvas, index)
        }
    }

    private fun drawBackground(view: View, c: Canvas, index: Int) {
        // A new Paint is created on each call and uses the default fill style, so the path is
        // filled, not stroked.
        val paint = Paint().apply {
            color = ContextCompat.getColor(view.context, backgroundTintRes)
        }

        // only the first post gets rounded top corners
        val cornerRadius = if (index == 0) cornerRadius else 0f

        // Path.addRoundRect takes x/y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left. Only the first four values are non-zero, so only the top corners are
        // rounded.
        val radii = floatArrayOf(
            cornerRadius, cornerRadius, cornerRadius, cornerRadius,
            0f, 0f, 0f, 0f
        )

        val path = Path().apply {
            addRoundRect(RectF(view.getRect()), radii, Path.Direction.CW)
        }

        // Drawn in onDraw, so the shape lies beneath the post view.
        c.drawPath(path, paint)
    }
}
