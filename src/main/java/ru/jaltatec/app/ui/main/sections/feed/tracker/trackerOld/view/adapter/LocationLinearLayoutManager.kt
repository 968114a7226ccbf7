/*
 * Extends LinearLayoutManager to answer LocationHistoryLayoutInteractor queries by scanning the
 * children that are currently attached. Both queries measure only along x, so they suit a
 * horizontal layout. getCentralItem builds on getCentralItemPosition, whose result is a child
 * index among attached views, not an adapter position.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerOld.view.adapter

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import kotlin.math.abs

class LocationLinearLayoutManager : LinearLayoutManager,
    LocationHistoryLayoutInteractor {
    constructor(context: Context) : super(context)
    constructor(
        context: Context,
        orientation: Int,
        reverseLayout: Boolean
    ) : super(context, orientation, reverseLayout)

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun getItemsInRect(rect: Rect): List<View> = mutableListOf<View>().apply {
        for (i in 0 until childCount) {
            getChildAt(i)?.let { child ->
                val right = getDecoratedRight(child)
                val left = getDecoratedLeft(child)
                val center = (right + left) / 2
                // Both edges are derived from the child's centre minus its padding, shifted by
                // translationX, rather than taken from the decorated bounds directly.
                val itemRight = center - child.paddingRight + child.translationX
                val itemLeft = center - child.paddingLeft + child.translationX

                // Strict comparisons mean a child whose edge only touches the rectangle's edge is
                // not included.
                if (itemLeft < rect.right && itemRight > rect.left)  {
                    add(child)
                }
            }
        }
    }

    override fun getCentralItemPosition(): Int? {
        val centerLine = width / 2f
        var minDistanceFromCentralLine = width.toFloat()
        var index: Int? = null
        for (i in 0 until childCount) {
            val view = getChildAt(i)!!
            val childCenterX = (getDecoratedRight(view) + getDecoratedLeft(view)) / 2f
            val distanceFromCentralLine = abs(centerLine - childCenterX)
            if (minDistanceFromCentralLine > distanceFromCentralLine) {
                minDistanceFromCentralLine = distanceFromCentralLine
                index = i
            }
        }
        return index
    }

    override fun getCentralItem(): View? {
        val pos = getCentralItemPosition() ?: return null
        return getChildAt(pos)
    }
}
