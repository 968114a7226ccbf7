/*
 * RecyclerView decoration for the three club-invitation view types. In getItemOffsets it gives
 * them fixed outer margins, by default 16 on each side and 6 on top and bottom, converted with
 * toPx. In onDraw it paints a tinted drawable behind each visible child of those types. Both
 * passes choose children through getItemViewType from FeedItemDecoration, so the adapter must
 * report FeedItem.ViewType ordinals as view types.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ru.jaltatec.app.R
import ru.jaltatec.app.core.getRect
import ru.jaltatec.app.core.toPx
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

open class FeedClubInvitationItemDecoration(
    private val leftPadding: Int = 16.toPx(),
    private val rightPadding: Int = 16.toPx(),
    private val topPadding: Int = 6.toPx(),
    private val bottomPadding: Int = 6.toPx(),
    @DrawableRes private val backgroundRes: Int = R.drawable.rounded_background_12,
    @ColorRes private val backgroundTintRes: Int = R.color.dk_background
)  : FeedItemDecoration() {

    private val clubInvitationViewTypes = listOf(
        FeedItem.ViewType.FEED_CLUB_INVITATION.ordinal,
        FeedItem.ViewType.FEED_CLUB_INVITATION_IN_PROGRESS.ordinal,
        FeedItem.ViewType.FEED_CLUB_INVITATION_SUCCESS.ordinal
    )

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Every other view type keeps the offsets set by the superclass.
        super.getItemOffsets(outRect, view, parent, state)
        if (getItemViewType(parent, view) in clubInvitationViewTypes) {
            outRect.left = leftPadding
            outRect.right = rightPadding
            outRect.top = topPadding
            outRect.bottom = bottomPadding
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        for (i in 0 until parent.childCount) {
            // A null child ends the whole loop through return, rather than skipping to the next
            // child.
            val childView = parent.getChildAt(i) ?: return
            if (getItemViewType(parent, childView) in clubInvitationViewTypes) {
                drawBackground(childView, canvas)
            }
        }
    }

    private fun drawBackground(view: View, c: Canvas) {
        // The drawable is fetched again for every matching child on every draw. Its bounds come
        // from view.getRect(), and it is tinted with backgroundTintRes before drawing. Because
        // this runs in onDraw, it is painted beneath the item views.
        val background = ContextCompat.getDrawable(view.context, backgroundRes)

        background?.let {
            it.bounds = view.getRect()
            it.setTint(ContextCompat.getColor(view.context, backgroundTintRes))
            it.draw(c)
        }
    }
}
