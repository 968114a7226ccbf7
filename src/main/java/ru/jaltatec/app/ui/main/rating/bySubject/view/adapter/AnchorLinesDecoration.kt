package ru.jaltatec.app.ui.main.rating.bySubject.view.adapter

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a thin vertical anchor line at the start edge of each week page. callRedraw asks the list
 * it last drew on to draw its decorations again, for example while a nested list scrolls.
 */
class AnchorLinesDecoration : RecyclerView.ItemDecoration() {

    private var recyclerView: RecyclerView? = null

    private val paint = Paint().apply {
        color = Color.argb(0x33, 0xFF, 0xFF, 0xFF)
        strokeWidth = 2f
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        recyclerView = parent
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val x = child.left.toFloat()
            c.drawLine(x, child.top.toFloat(), x, child.bottom.toFloat(), paint)
        }
    }

    fun callRedraw() {
        recyclerView?.invalidate()
    }
}
