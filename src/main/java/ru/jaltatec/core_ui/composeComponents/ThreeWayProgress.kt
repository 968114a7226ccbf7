/*
 * Draws a circular gauge split into three consecutive colored arcs over a full background ring,
 * with auto-sized text centered on top. The three fractions are checked first. An Animatable then
 * grows a shared progress factor from animationOffset to 1, and every arc's sweep is scaled by it,
 * so all segments extend together from the top. The canvas reads that factor while drawing, so
 * each animation frame redraws the arcs.
 */
package ru.jaltatec.core_ui.composeComponents

import androidx.annotation.FloatRange
import androidx.annotation.IntRange
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

@Composable
fun ThreeWayProgress(
    modifier: Modifier = Modifier,
    size: Dp = 100.dp,
    strokeWidth: Dp = size / 10,
    values: List<Float> = listOf(0.3f, 0.4f, 0.3f),
    colors: List<Color> = listOf(
        DnevnikTheme.colors.dkGrass,
        DnevnikTheme.colors.dkDustyOrange,
        DnevnikTheme.colors.dkScarlet,
    ),
    bgStrokeColor: Color = DnevnikTheme.colors.dkSystemGray,
    text: String = "",
    textStyle: TextStyle = DnevnikTheme.typography.boldDkTitle1,
    @IntRange(0) animationDuration: Int = 500,
    @FloatRange(0.0, 1.0) animationOffset: Float = 0f,
) {
    // Exactly three values and three colors are required because each color is looked up by its
    // value's index. The sum may exceed 1 only by a small epsilon, so the segments together cover
    // at most about one full turn.
    require(values.size == 3) { "require 3 values" }
    require(colors.size == 3) { "require 3 values" }
    require(values.sum() <= 1.0001f) { "values sum must be less than or equal to 1 (with epsilon)" }

    // remember keeps the progress across recompositions. Starting at animationOffset lets the
    // segments appear partly drawn before they animate to 1.
    val progressAnim = remember { Animatable(animationOffset) }
    // The effect is keyed on the values list and animates with a tween of animationDuration
    // milliseconds.
    LaunchedEffect(key1 = values) {
        launch {
            progressAnim.animateTo(
                targetValue = 1f,
                animationSpec = tween(animationDuration),
            )
        }
    }

    Box(
        modifier = modifier.size(size = size),
        contentAlignment = Alignment.Center
    ) {
        Canvas(
            modifier = Modifier.fillMaxSize()
        ) {
            val sizePx = size.toPx()
            val strokeWidthPx = strokeWidth.toPx()
            val stroke = Stroke(width = strokeWidthPx, cap = StrokeCap.Round)
            // Shrinking the arc box by one stroke width and shifting it by half a stroke keeps the
            // stroke inside the component. With size 100dp and stroke 10dp, the arc box is 90dp
            // wide at offset 5dp, so the stroke's outer edge reaches 0 and 100.
            val arcSize = Size(
                width = sizePx - strokeWidthPx,
                height = sizePx - strokeWidthPx
            )
            val arcOffset = Offset(x = strokeWidthPx * 0.5f, y = strokeWidthPx * 0.5f)

            // background
            drawArc(
                color = bgStrokeColor,
                startAngle = 0f,
                sweepAngle = 360f,
                useCenter = false,
                topLeft = arcOffset,
                size = arcSize,
                style = stroke,
            )

            // colors
            var startAngle = -90f
            // Segments start at -90 degrees, the top, and run clockwise. With the defaults 0.3,
            // 0.4 and 0.3 at full progress, the sweeps are 108, 144 and 108 degrees, starting at
            // -90, 18 and 162. At progress 0.5 they are 54, 72 and 54.
            values.forEachIndexed { index, value ->
                val sweepAngle = value * 360f * progressAnim.value
                drawArc(
                    color = colors[index],
                    startAngle = startAngle,
                    sweepAngle = sweepAngle,
                    useCenter = false,
                    topLeft = arcOffset,
                    size = arcSize,
                    style = stroke
                )
                // Each segment starts where the previous one ended, so uncovered ring shows only
                // after the last segment.
                startAngle += sweepAngle
            }
        }

        // center text
        AutoSizeText(
            text = text,
            modifier = Modifier
                .padding(12.dp)
                .align(Alignment.Center),
            fontSize = 36.sp,
            maxLines = 1,
            style = textStyle
        )
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun Preview() {
    AppTheme {
        // Renders the component with its default values and colors inside the app theme.
        ThreeWayProgress(
            text = "My text",
            modifier = Modifier.padding(20.dp)
        )
    }
}
