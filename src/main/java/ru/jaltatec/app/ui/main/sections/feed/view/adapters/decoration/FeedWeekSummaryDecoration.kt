/*
 * Adds spacing only around WEEK_SUMMARY_WRAPPER rows. The base class sets the offsets first; for
 * that view type all four sides are then replaced with the constructor values, which default to
 * 0dp on the sides and 6dp above and below.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core_ui.toPx

/**
 * Spaces the week summary block from its neighbours. Every other view type keeps the offsets from the base class.
 */
open class FeedWeekSummaryDecoration(
    private val leftPadding: Int = 0.toPx(),
    private val rightPadding: Int = 0.toPx(),
    private val topPadding: Int = 6.toPx(),
    private val bottomPadding: Int = 6.toPx(),
) : FeedItemDecoration() {

    private val viewTypes = listOf(
        FeedItem.ViewType.WEEK_SUMMARY_WRAPPER.ordinal,
    )

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Other view types return with exactly what super set. A week summary row is framed by 6dp
        // above and 6dp below with the defaults, and no side inset.
        super.getItemOffsets(outRect, view, parent, state)
        if (getItemViewType(parent, view) in viewTypes) {
            outRect.left = leftPadding
            outRect.right = rightPadding
            outRect.top = topPadding
            outRect.bottom = bottomPadding
        }
    }
}
