/*
 * Lays out a RecyclerView list and, after each scroll along its orientation, rescales the visible
 * children by their distance from the list's middle. Vertical scrolling shrinks children away from
 * the center line. Horizontal scrolling enlarges children near the center, fades their date label
 * and pushes the rest sideways. Both passes run after the base class has moved the views, and both
 * return the distance it consumed. The other methods report the child nearest the center and the
 * children inside a rectangle.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerOld.view.adapter

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min
import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.models.Location.PointSize
import ru.jaltatec.app.core.toPx

class CenterZoomLinearLayoutManager : LinearLayoutManager, LocationHistoryLayoutInteractor {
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

    /**
     * Returns 0 in horizontal mode, so no vertical scroll is consumed. Otherwise every child is
     * rescaled on each call, so the scale follows the latest positions.
     */
    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        return if (orientation == HORIZONTAL) {
            0
        } else {
            val scrolled = super.scrollVerticallyBy(dy, recycler, state)
            val midpoint = height / 2.0f
            val d0: Float = 0f
            val d: Float =
                mShrinkDistance * midpoint // [WARNING] change this value to set how far an item should start being scaled down to 50%

            val s0: Float = 1.0f
            val s1: Float = 1.0f - mShrinkAmount // [WARNING] here we set the final scale'll be 50% of the initial scale
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                val childCenter = (getDecoratedBottom(child!!) + getDecoratedTop(child)) / 2.0f
                val distanceFromCenter = abs(midpoint - childCenter)
                // Scale falls linearly from 1 at the center to 1 - mShrinkAmount at distance d and
                // stays there. With height 1000, midpoint = 500 and d = 50, so a child 25 px off center
                // gets 0.75 and one 50 px or more away gets 0.5.
                val scaleDown = (1 - (s0 - s1) * (min(d, distanceFromCenter) - d0) / (d - d0)).toFloat()
                child!!.scaleX = scaleDown
                child!!.scaleY = scaleDown
            }
            scrolled
        }
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        return if (orientation == VERTICAL) {
            0
        } else {
            val shift = super.scrollHorizontallyBy(dx, recycler, state)
            val mid = (width / 2f)
            val filter = 55.0f
            val zoomLeft = (mid - filter)
            val zoomRight = (mid + filter)
            // noFilterShift carries over between loop iterations. Children reached before any
            // zoomed child shift by 24 to the left or 33.6 to the right. Later ones use the 52 or
            // 44 set by the last zoomed child.
            var noFilterShift = 24.0f
            for (position in 0 until childCount) {
                val child = getChildAt(position)
                var translationX = child?.translationX ?: 0.0f
                val childCenter = (getDecoratedLeft(child!!) + getDecoratedRight(child)) / 2f
                val dateText = child.findViewById<TextView>(R.id.dateTextView )
                // Adding the current translation tests the drawn center, not the laid-out one, so
                // a child already pushed aside must move past that offset to enter the zone.
                translationX += childCenter
                // Only children drawn within filter (55 px) on either side of mid are zoomed.
                if (translationX >= zoomLeft && translationX <= zoomRight) {
                    val distanceFromCenter = abs(mid - translationX)
                    if (distanceFromCenter > filter) continue
                    child.translationX = 0f
                    // Every child's tag must be a PointSize, here and in the else branch; any
                    // other tag makes the cast throw.
                    val pointSize = (child.tag as PointSize)
                    // coeff grows from 0 at the zone edge to 1 at mid. At 27.5 px from mid it is
                    // 0.5, so the scale is 1 + 1.5 × 0.5 = 1.75, or 4.2 for a Small point after
                    // the 2.4 factor.
                    coeff = (filter - distanceFromCenter) / filter
                    // The date label's alpha falls from 0.5 at the zone edge and reaches 0 at
                    // coeff 0.25, about 41.25 px from mid.
                    dateText?.alpha = 0.5f - coeff * 2
                    var scale = 1 + upToScale * coeff
                    when(pointSize) {
                        PointSize.Small -> scale *= 2.4f
                        else -> {}
                    }
                    noFilterShift = when(pointSize) {
                        PointSize.Small -> 52.0f
                        else -> 44.0f
                    }
                    val pivot = when(pointSize) {
                        PointSize.Small -> toPx(6).toFloat()
                        else -> toPx(16).toFloat()
                    }
                    child.pivotX = pivot

                    child.scaleX = scale
                    child.scaleY = scale
                }
                else {
                    // Outside the zone each child goes back to scale 1 and alpha 0.5, and Small
                    // points lose their date label.
                    val pointSize = child.tag as PointSize
                    val dateVisibility = when(pointSize) {
                        PointSize.Small -> View.GONE
                        else -> View.VISIBLE
                    }
                    dateText?.alpha = 0.5f
                    dateText.visibility = dateVisibility
                    child.scaleX = 1f
                    child.scaleY = 1f
                    // Children left of mid shift left by noFilterShift, and those right of it
                    // shift right by 1.4 times that (44 gives 61.6).
                    child.translationX = if (translationX < mid) {
                        -noFilterShift
                    } else if (translationX > mid) {
                        noFilterShift * 1.4f
                    } else {
                        0f
                    }
                }
            }
            shift
        }
    }

    private val upToScale = 1.5f
    /**
     * Written for each zoomed child during horizontal scrolling and never reset, so it keeps the
     * value of the last child zoomed, possibly from an earlier pass.
     */
    var coeff: Float = 0f

    /**
     * Defines to what percentage the item'll get shrunk to
     */
    private val mShrinkAmount = 0.5f
    /**
     * Defines the distance by which the item'll get shrunk
     */
    private val mShrinkDistance = 0.1f

    /**
     * Returns a child index, not an adapter position, for the child whose laid-out center is
     * nearest the horizontal middle; translation is ignored. Since the search starts at width,
     * null comes back when there are no children. On a tie the earlier child wins because the
     * comparison is strict.
     */
    override fun getCentralItemPosition(): Int? {
        val midpoint: Float = width / 2f
        var minDistance = width.toFloat()
        var centralPosition: Int?  = null
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val childCenter: Float =
                (getDecoratedRight(child!!) + getDecoratedLeft(child)) / 2f
            val currentDistance: Float = abs((midpoint - childCenter).toDouble()).toFloat()
            if (minDistance > currentDistance) {
                minDistance = currentDistance
                centralPosition = i
            }
        }
        return centralPosition
    }

    override fun getCentralItem(): View?  {
        val midPosition = getCentralItemPosition()
        return midPosition?.let { getChildAt(it) }
    }

    /**
     * Unlike getCentralItemPosition, this test adds translationX, so it uses where children are
     * drawn. With center 100, zero padding and translation -24, a child is kept whenever rect.left
     * < 76 < rect.right.
     */
    override fun getItemsInRect(rect: Rect): List<View> {
        val views = ArrayList<View>()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child != null) {
                val childCenter: Int =
                    (getDecoratedLeft(child) + getDecoratedRight(child)) / 2

                if (childCenter - child.paddingLeft + child.translationX < rect.right &&
                    childCenter - child.paddingRight + child.translationX > rect.left) {
                    views.add(child)
                }
            }
        }
        return views
    }

    /**
     * An IndexOutOfBoundsException from the base layout is logged and swallowed, so that layout
     * pass ends early instead of crashing.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Log.e("Error", "IndexOutOfBoundsException in RecyclerView happens")
        }
    }
}
