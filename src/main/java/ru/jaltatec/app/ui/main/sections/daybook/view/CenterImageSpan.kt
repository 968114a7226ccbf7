/*
 * Centres an image span on the text's vertical middle by overriding both measurement and drawing,
 * so the two must use the same centre.
 */
package ru.jaltatec.app.ui.main.sections.daybook.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * An image span drawn centred on the text line instead of on its baseline.
 */
class CenterImageSpan(drawable: Drawable) : ImageSpan(drawable) {

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val bounds = drawable.bounds
        // fm is null when only the width is wanted. Otherwise the line's metrics are set around
        // the font's centre. Example: ascent -20, descent 6 and an image 30 tall give center -7,
        // ascent -22 and descent 8.
        fm?.let {
            val fontMetrics = paint.fontMetricsInt
            val fontHeight = fontMetrics.descent - fontMetrics.ascent
            val center = fontMetrics.ascent + fontHeight / 2
            it.ascent = center - bounds.height() / 2
            it.top = it.ascent
            it.descent = center + bounds.height() / 2
            it.bottom = it.descent
        }
        // The width comes from bounds.right, so the drawable's bounds must be set before it is
        // measured.
        return bounds.right
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawable = drawable
        val fontMetrics = paint.fontMetricsInt
        // y is the baseline, and (descent + ascent) / 2 is the text centre relative to it; half
        // the image height moves up to the image top. With the same numbers, y - 7 - 15 = y - 22,
        // which matches the ascent set in getSize.
        val transY = y + (fontMetrics.descent + fontMetrics.ascent) / 2 - drawable.bounds.height() / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
