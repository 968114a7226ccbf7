package ru.jaltatec.core_ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.TypedValue
import kotlin.math.abs

/**
 * A round picture with a person's letters (initials or the server's image stub), shown where the
 * person has no photo or it fails to load.
 */
object LetterAvatar {
    private const val SIZE_DP = 48f
    private const val TEXT_SIZE_RATIO = 0.4f

    /**
     * The avatar colours of the theme; a name always gets the same one.
     */
    private val avatarColors = intArrayOf(
        0xFFFF6B6B.toInt(), // dkAvatarRed
        0xFF8BD56B.toInt(), // dkAvatarLightGreen
        0xFFFF9F45.toInt(), // dkAvatarOrange
        0xFFA26BFA.toInt(), // dkAvatarPurple
        0xFF4A90F7.toInt(), // dkAvatarBlue
        0xFFFF7EB3.toInt(), // dkAvatarPink
        0xFFFFCC33.toInt(), // dkAvatarYellow
        0xFF34C759.toInt(), // dkAvatarGreen
    )

    private fun defaultBackground(name: String): Int =
        avatarColors[abs(name.hashCode() % avatarColors.size)]

    /**
     * [color] paints the letters, [backgroundColor] the circle; [textSize] is in sp (0: scaled to
     * the avatar).
     */
    fun createAvatar(
        context: Context,
        name: String,
        color: Int = Color.WHITE,
        backgroundColor: Int = defaultBackground(name),
        textSize: Int = 0,
    ): Bitmap {
        val metrics = context.resources.displayMetrics
        val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SIZE_DP, metrics)
            .toInt()
            .coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = backgroundColor
        }
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, backgroundPaint)

        val letters = name.trim().take(2).uppercase()
        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            this.textSize = if (textSize > 0) {
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat(), metrics)
            } else {
                size * TEXT_SIZE_RATIO
            }
            typeface = Typeface.DEFAULT_BOLD
            textAlign = Paint.Align.CENTER
        }
        // Centres the glyphs vertically around the middle of the circle.
        val baseline = size / 2f - (textPaint.descent() + textPaint.ascent()) / 2f
        canvas.drawText(letters, size / 2f, baseline, textPaint)
        return bitmap
    }

    /**
     * Letters [text] in [color] on the default circle colour.
     */
    fun createAvatar(context: Context, text: String, color: Int): Bitmap =
        createAvatar(context, name = text, color = color)

    /**
     * The image stub form: [backgroundColor] is the server's "#RRGGBB" colour; an empty or
     * unreadable one gives the default colour for the stub.
     */
    fun createAvatar(stub: String, context: Context, backgroundColor: String): Bitmap =
        createAvatar(context, stub, backgroundColor = parseColor(backgroundColor, stub))

    fun createAvatar(context: Context, letterStub: String, backgroundColor: String): Bitmap =
        createAvatar(context, letterStub, backgroundColor = parseColor(backgroundColor, letterStub))

    fun createAvatar(
        name: String,
        context: Context,
        backgroundColor: String,
        textSize: Int = 0,
    ): Bitmap = createAvatar(
        context,
        name,
        backgroundColor = parseColor(backgroundColor, name),
        textSize = textSize
    )

    private fun parseColor(color: String, name: String): Int =
        try {
            Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            defaultBackground(name)
        } catch (e: IndexOutOfBoundsException) {
            defaultBackground(name)
        }
}
