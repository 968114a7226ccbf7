package ru.jaltatec.app.core.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import kotlin.math.abs

/**
 * A round avatar with the person's initials, for people without a picture.
 */
object LetterAvatar {
    private const val SIZE_DP = 48
    private val colors = intArrayOf(
        0xFF5C6BC0.toInt(), 0xFF26A69A.toInt(), 0xFFEF5350.toInt(), 0xFFAB47BC.toInt(),
        0xFF42A5F5.toInt(), 0xFFFFA726.toInt(), 0xFF66BB6A.toInt(), 0xFF8D6E63.toInt()
    )

    fun createAvatar(context: Context, initials: String?): Bitmap {
        val size = (SIZE_DP * context.resources.displayMetrics.density).toInt().coerceAtLeast(1)
        val text = initials.orEmpty().trim().take(2).uppercase()
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val background = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = colors[abs(text.hashCode()) % colors.size]
        }
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, background)
        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = size * 0.4f
            typeface = Typeface.DEFAULT_BOLD
            textAlign = Paint.Align.CENTER
        }
        val y = size / 2f - (textPaint.descent() + textPaint.ascent()) / 2f
        canvas.drawText(text, size / 2f, y, textPaint)
        return bitmap
    }
}
