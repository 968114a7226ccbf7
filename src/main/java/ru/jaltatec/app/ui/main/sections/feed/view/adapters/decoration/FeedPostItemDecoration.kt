package ru.jaltatec.app.ui.main.sections.feed.view.adapters.decoration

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
import ru.jaltatec.app.core.rect
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core_ui.toPx

/**
 * Draws a rounded background behind each post item and gives post items their own offsets. Other
 * view types keep the offsets set by the base class.
 */
class FeedPostItemDecoration(
    private val leftPadding: Int = 0.toPx(),
    private val rightPadding: Int = 0.toPx(),
    private val topPadding: Int = 6.toPx(),
    private val bottomPadding: Int = 6.toPx(),
    private val cornerRadius: Float = 22.toPx().toFloat(),
    @ColorRes
    private val backgroundTintRes: Int = R.color.dk_background
) : FeedItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Only post items get these paddings. With the defaults, two adjacent posts are 6 + 6 = 12
        // apart, and there is no horizontal inset.
        if (getItemViewType(parent, view) == FeedItem.ViewType.POST.ordinal) {
            outRect.left = leftPadding
            outRect.right = rightPadding
            outRect.top = topPadding
            outRect.bottom = bottomPadding
        }
    }

    override fun onDraw(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // onDraw runs before the children are drawn, so the background painted here sits
        // underneath the post views.
        super.onDraw(canvas, parent, state)

        //достанем из recyclerView все view
        val views = mutableListOf<View>()
        // Only children currently attached to the RecyclerView are walked; the first post in the
        // data is found by adapter position, so its rounding stays with it while scrolling.
        for (index in 0 until parent.childCount) {
            parent.getChildAt(index)?.let(views::add)
        }

        val firstPostPosition = parent.adapter?.let { adapter ->
            (0 until adapter.itemCount).firstOrNull {
                adapter.getItemViewType(it) == FeedItem.ViewType.POST.ordinal
            }
        }

        //оставим только view для постов
        views
            .filter { view ->
                getItemViewType(parent, view) == FeedItem.ViewType.POST.ordinal
            }
            .forEach { view ->
                //отрисуем каждый пост
                val index = if (parent.getChildAdapterPosition(view) == firstPostPosition) 0 else 1
                drawBackground(view, canvas, index)
            }
    }

    private fun drawBackground(view: View, canvas: Canvas, postNumber: Int) {
        val paint = Paint().apply {
            color = view.context.let { context ->
                ContextCompat.getColor(context, backgroundTintRes)
            }
        }
        // Only the first post in the data gets rounded top corners. The bottom corners are always
        // square.
        val radius = if (postNumber == 0) cornerRadius else 0f
        // These are x/y radius pairs, one pair per corner, in the clockwise order top-left,
        // top-right, bottom-right, bottom-left.
        val radii = floatArrayOf(
            radius, radius, //top-left
            radius, radius, //top-right
            0f, 0f, //bottom-right
            0f, 0f //bottom-left
        )

        canvas.apply {
            val path = Path().apply {
                addRoundRect(RectF(view.rect), radii, Path.Direction.CW)
            }
            drawPath(path, paint)
        }
    }
}
