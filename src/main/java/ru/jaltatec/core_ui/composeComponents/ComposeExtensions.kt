/*
 * Paints a linear gradient behind a composable's content, aimed by an angle in degrees and drawn
 * as a rounded rectangle that fills the whole size.
 */
package ru.jaltatec.core_ui.composeComponents

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

fun Modifier.gradientBackground(
    colors: List<Color>,
    angle: Float,
    cornerRadius: CornerRadius = CornerRadius.Zero,
) = this then Modifier.drawBehind {
    val angleInRad = angle / 180f * PI
    val x = cos(angleInRad).toFloat()
    val y = sin(angleInRad).toFloat()
    // Half the diagonal, so the aimed point lies on the circle through the corners.
    val radius = sqrt((size.width.pow(2) + size.height.pow(2)) / 2)
    val offset = center + Offset(x * radius, y * radius)
    // Clamps into the box and flips y: at 0° the end is (width, height/2) and the start is (0,
    // height/2), while at 90° the gradient runs from bottom to top.
    val boxOffset = Offset(min(offset.x.coerceAtLeast(0f), size.width), size.height - min(offset.y.coerceAtLeast(0f), size.height))
    drawRoundRect(
        brush =
        Brush.linearGradient(
            colors,
            start = Offset(x = size.width, y = size.height) - boxOffset,
            end = boxOffset,
        ),
        size = size,
        cornerRadius = cornerRadius,
    )
}
