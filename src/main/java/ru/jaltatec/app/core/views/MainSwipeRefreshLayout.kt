/*
 * Records where each gesture starts and, on moves, stops intercepting once the drag counts as
 * horizontal. Every other event goes to the standard SwipeRefreshLayout handling.
 */
package ru.jaltatec.app.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

/**
 * A pull-to-refresh layout that leaves mostly horizontal drags to its content (carousels inside
 * the screens), so only vertical pulls refresh.
 */
class MainSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    /**
     * Distance in pixels a finger must travel before a move counts as a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f
    private var horizontalDrag = false

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
                horizontalDrag = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(event.x - startX)
                val dy = abs(event.y - startY)
                // With a slop of 8, a move of 30 across and 10 down sets the flag. The flag holds
                // until the next ACTION_DOWN, so later vertical motion in the same gesture cannot
                // start a refresh.
                if (horizontalDrag || (dx > touchSlop && dx > dy)) {
                    horizontalDrag = true
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(event)
    }
}
