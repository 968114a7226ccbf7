/*
 * Decorates the recent marks RecyclerView in three ways. Every item gets fixed top and bottom
 * offsets. Each attached child gets a background chosen by whether it has attached neighbours on
 * either side, and a divider drawable is painted after each child that is followed by another.
 * Backgrounds are set in onDraw, which runs before the children draw, while dividers are drawn in
 * onDrawOver so they appear above the children. All drawables come from the resource ids given to
 * the constructor.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.recentMarks

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ru.jaltatec.app.R
import ru.jaltatec.core_ui.toPx

/**
 * Декоратор для недавних оценок
 */
class FeedRecentMarkDecorator(
    private val topPadding: Int = 10.toPx(),
    private val bottomPadding: Int = 10.toPx(),
    @DrawableRes private val ratingStartBackgroundRes: Int = R.drawable.ripple_surface_background_rounded_start,
    @DrawableRes private val ratingEndBackgroundRes: Int = R.drawable.ripple_surface_background_rounded_end,
    @DrawableRes private val ratingRoundBackgroundRes: Int = R.drawable.ripple_surface_background_rounded,
    @DrawableRes private val ratingBackgroundRes: Int = R.drawable.ripple_surface_background,
    @DrawableRes private val dividerRes: Int = R.drawable.divider_vertical_system_gray
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Only top and bottom are set here; left and right keep whatever the base call left in
        // outRect.
        outRect.top = topPadding
        outRect.bottom = bottomPadding
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // проходим по всем элементам списка
        for (i in 0..parent.childCount) {
            // получаем вьюху текущего элемента
            val currentView = parent.getChildAt(i)
            // Neighbours are looked up by child index among the currently attached views, not by
            // adapter position; an index outside 0 until childCount makes getChildAt return null,
            // which is how the first and last attached children are recognised.
            val previousView = parent.getChildAt(i-1)
            val nextView = parent.getChildAt(i+1)
            // проставляем фон
            setItemBackground(nextView, previousView, currentView, parent)

        }
    }

    private fun setItemBackground(nextView: View?, previousView: View?, view: View?, parent: RecyclerView) {
        // Worked case with three attached children: index 0 has no previous view and gets the
        // start-rounded background, index 1 has both neighbours and gets the plain one, and index
        // 2 has no next view and gets the end-rounded one. A lone child gets the background
        // rounded on both sides.
        val background = when {
            // если у вью нет соседа спереди
            nextView == null -> when (previousView) {
                // и нет соседа сзади, то у нее закругленные края с обоих сторон
                null -> ratingRoundBackgroundRes
                // иначе у нее закруглен конец
                else -> ratingEndBackgroundRes
            }
            // если у вью нет соседа сзади, то у нее закруглено начало
            previousView == null -> ratingStartBackgroundRes
            // если у вью есть соседи с обоих сторон
            else -> ratingBackgroundRes
        }
        // A null view leaves nothing to update, so the safe call simply skips it.
        view?.background = ContextCompat.getDrawable(
            parent.context,
            background
        )
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        // отрисовываем границы между итемами
        for (i in 0..parent.childCount) {
            // A divider is drawn only when a following child exists, so the last attached child
            // gets none.
            parent.getChildAt(i)?.let { currentView ->
                parent.getChildAt(i + 1)?.let { _ ->
                    drawDivider(canvas, parent, currentView)
                }
            }
        }
    }

    /**
     * отрисовка границ между итемами
     */
    private fun drawDivider(canvas: Canvas, recyclerView: RecyclerView, view: View) {
        val drawable = ContextCompat.getDrawable(recyclerView.context, dividerRes)
        // The divider is shortened by 10.toPx() at both the top and the bottom of the item.
        val marginPx = 10.toPx()

        drawable?.apply {
            // The divider starts at the item's right edge and is as wide as the drawable's
            // intrinsic width, so it fills the gap to the next item in a left-to-right row; for
            // example, an item with right 300 and a 1-pixel-wide drawable gives horizontal bounds
            // 300 to 301.
            val left = view.right
            val right = view.right + intrinsicWidth
            val top = view.top + marginPx
            val bottom = view.bottom - marginPx
            bounds = Rect(left, top, right, bottom)
            draw(canvas)
        }
    }
}
