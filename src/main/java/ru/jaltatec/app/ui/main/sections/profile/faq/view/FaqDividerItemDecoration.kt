/*
 * Draws a full-width divider drawable under each visible RecyclerView child, on top of the item
 * content. onDrawOver walks the attached children and calls drawDivider for each, which resolves
 * the drawable resource and places it just below the child.
 */
package ru.jaltatec.app.ui.main.sections.profile.faq.view

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class FaqDividerItemDecoration(val dividerRes: Int) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (i < parent.childCount) {
                drawDivider(canvas, parent, child)
            }
        }
    }

    private fun drawDivider(canvas: Canvas, recyclerView: RecyclerView, view: View) {
        // If the resource id does not resolve to a drawable, nothing is drawn for this child.
        val divider = ContextCompat.getDrawable(recyclerView.context, dividerRes)
            ?: return
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        val left = 0
        val right = recyclerView.width
        // Example: a child with bottom 300 and bottomMargin 8, and a divider with intrinsicHeight
        // 2, gets bounds top 308, bottom 310.
        val top = view.bottom + layoutParams.bottomMargin
        val bottom = top + divider.intrinsicHeight
        divider.bounds = Rect(left, top, right, bottom)
        divider.draw(canvas)
    }
}
