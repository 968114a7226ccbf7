/*
 * Gives each club invitation row margins and draws a tinted rounded drawable behind it. This
 * covers the plain, in-progress and success variants. By default the margins are 16dp at the sides
 * and 6dp above and below. getItemOffsets and onDraw use the same list of view types, so the drawn
 * background and the reserved space always apply to the same rows. The class is open, and its
 * constructor defaults can be overridden.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.jaltatec.app.R
import ru.jaltatec.app.core.getRect
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core_ui.toPx

open class FeedClubInvitationItemDecoration(
    private val leftPadding: Int = 16.toPx(),
    private val rightPadding: Int = 16.toPx(),
    private val topPadding: Int = 6.toPx(),
    private val bottomPadding: Int = 6.toPx(),
    @DrawableRes private val backgroundRes: Int = R.drawable.rounded_background_12,
    @ColorRes private val backgroundTintRes: Int = R.color.dk_background,
) : FeedItemDecoration() {

    /**
     * These are enum ordinals, compared against adapter view types. A null view type is never
     * contained, so views without a position are skipped.
     */
    private val clubInvitationViewTypes = listOf(
        FeedItem.ViewType.FEED_CLUB_INVITATION.ordinal,
        FeedItem.ViewType.FEED_CLUB_INVITATION_IN_PROGRESS.ordinal,
        FeedItem.ViewType.FEED_CLUB_INVITATION_SUCCESS.ordinal,
    )

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val viewType = getItemViewType(parent, view)

        if (clubInvitationViewTypes.contains(viewType)) {
            outRect.left = leftPadding
            outRect.right = rightPadding
            outRect.top = topPadding
            outRect.bottom = bottomPadding
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        for (i in 0..parent.childCount) {
            // The range includes childCount, and getChildAt past the last child returns null, so
            // return ends drawing there.
            val child = parent.getChildAt(i) ?: return
            val viewType = getItemViewType(parent, child)

            if (clubInvitationViewTypes.contains(viewType)) {
                drawBackground(child, canvas)
            }
        }
    }

    private fun drawBackground(view: View, canvas: Canvas) {
        // If the drawable resource cannot be loaded, nothing is drawn for this child.
        val background = ContextCompat.getDrawable(view.context, backgroundRes)
        if (background != null) {
            background.bounds = view.getRect()
            background.setTint(ContextCompat.getColor(view.context, backgroundTintRes))
            background.draw(canvas)
        }
    }
}
