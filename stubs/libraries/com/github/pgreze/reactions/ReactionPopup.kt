// Stand-in for pgreze android-reactions (com.github.pgreze.reactions), a library no registry serves.
// Written from this project's call sites: ReactionPopup(context, config, listener).onTouch(view, event).
package com.github.pgreze.reactions

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow

/**
 * A touch on a view opens a row of the configured reactions above the touched point. Choosing one
 * calls the listener with its position; the row closes when the listener returns true. A row
 * closed without a choice calls the listener with -1.
 */
class ReactionPopup(
    private val context: Context?,
    private val reactionsConfig: ReactionsConfig,
    private val reactionSelectedListener: ((position: Int) -> Boolean)? = null
) : View.OnTouchListener {

    private var window: PopupWindow? = null

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (window?.isShowing == true) return true
        val context = context ?: v.context
        val density = context.resources.displayMetrics.density
        val size = (40 * density).toInt()
        val padding = (8 * density).toInt()
        var chosen = false
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            setBackgroundColor(Color.WHITE)
            setPadding(padding, padding, padding, padding)
        }
        val popup = PopupWindow(row, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        reactionsConfig.reactions.forEachIndexed { position, image ->
            row.addView(ImageView(context).apply {
                setImageResource(image)
                contentDescription = reactionsConfig.reactionTexts.getOrNull(position)
                layoutParams = LinearLayout.LayoutParams(size, size)
                setOnClickListener {
                    chosen = true
                    if (reactionSelectedListener?.invoke(position) != false) popup.dismiss()
                }
            })
        }
        popup.setOnDismissListener {
            window = null
            if (!chosen) reactionSelectedListener?.invoke(-1)
        }
        row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val x = event.rawX.toInt() - row.measuredWidth / 2
        val y = event.rawY.toInt() - row.measuredHeight - padding
        window = popup
        popup.showAtLocation(v, Gravity.NO_GRAVITY, maxOf(0, x), maxOf(0, y))
        return true
    }
}
