/*
 * Sizes text to its box by measuring: both AutoSizeText overloads forward to AutoSizeTextLayout,
 * which reads the BoxWithConstraints limits, measures candidate font sizes with a remembered
 * TextMeasurer and draws Text at the largest one that fits. Candidates lie on a 0.25 sp grid from
 * the lower bound, and a binary search keeps measurements few. The first overload always passes a
 * fixed upper bound and keeps the style's own line height; the second may leave the upper bound
 * open and scales line height by lineSpacingRatio.
 */
package ru.jaltatec.core_ui.composeComponents

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp

/**
 * Text that starts at [fontSize] (or the style's size) and shrinks until it fits the space its
 * modifier gives it within [maxLines].
 */
@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
) {
    // The upper bound falls back from fontSize to the style's size to 14 sp; a null
    // lineSpacingRatio keeps the style's line height.
    AutoSizeTextLayout(
        text = text,
        modifier = modifier,
        alignment = Alignment.TopStart,
        style = style,
        color = color,
        minTextSize = TextUnit.Unspecified,
        maxTextSize = if (fontSize.isSpecified) fontSize else if (style.fontSize.isSpecified) style.fontSize else FALLBACK_TEXT_SIZE,
        maxLines = maxLines,
        overflow = TextOverflow.Clip,
        lineSpacingRatio = null,
    )
}

/**
 * Text that takes the largest size between [minTextSize] and [maxTextSize] (unset: as large as
 * the height allows) that fits its space within [maxLines], placed by [alignment].
 * [lineSpacingRatio] sets the line height as a multiple of the chosen size.
 */
@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    minTextSize: TextUnit = TextUnit.Unspecified,
    maxTextSize: TextUnit = TextUnit.Unspecified,
    alignment: Alignment = Alignment.TopStart,
    textStyle: TextStyle = LocalTextStyle.current,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    lineSpacingRatio: Float = 1f,
) {
    // Color stays unspecified, so Text takes it from textStyle or the content colour.
    AutoSizeTextLayout(
        text = text,
        modifier = modifier,
        alignment = alignment,
        style = textStyle,
        color = Color.Unspecified,
        minTextSize = minTextSize,
        maxTextSize = maxTextSize,
        maxLines = maxLines,
        overflow = overflow,
        lineSpacingRatio = lineSpacingRatio,
    )
}

private val MIN_TEXT_SIZE = 1.sp
private val FALLBACK_TEXT_SIZE = 14.sp
/**
 * A range of 1 to 14 sp holds (14 - 1) / 0.25 = 52 steps above the lower bound.
 */
private const val SIZE_STEP_SP = 0.25f

@Composable
private fun AutoSizeTextLayout(
    text: String,
    modifier: Modifier,
    alignment: Alignment,
    style: TextStyle,
    color: Color,
    minTextSize: TextUnit,
    maxTextSize: TextUnit,
    maxLines: Int,
    overflow: TextOverflow,
    lineSpacingRatio: Float?,
) {
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current
    BoxWithConstraints(modifier = modifier, contentAlignment = alignment) {
        val maxWidth = constraints.maxWidth
        val maxHeight = constraints.maxHeight

        // With a ratio, line height follows the size: 20 sp at ratio 1.2 gives 24 sp.
        fun styleOf(sizeSp: Float): TextStyle = style.copy(
            fontSize = sizeSp.sp,
            lineHeight = if (lineSpacingRatio != null) (sizeSp * lineSpacingRatio).sp else style.lineHeight,
        )

        // A size fits when nothing is cut by width or maxLines and, if the height is bounded, the
        // laid-out height is within it.
        fun fits(sizeSp: Float): Boolean {
            val result = textMeasurer.measure(
                text = text,
                style = styleOf(sizeSp),
                overflow = TextOverflow.Clip,
                maxLines = maxLines,
                constraints = Constraints(maxWidth = maxWidth),
                density = density,
            )
            return !result.hasVisualOverflow &&
                (!constraints.hasBoundedHeight || result.size.height <= maxHeight)
        }

        val lower = (if (minTextSize.isSpecified) minTextSize else MIN_TEXT_SIZE).value
        // E.g. an unset maximum in a bounded box of 96 px at density 2 and font scale 1 gives 48
        // sp.
        val upper = when {
            maxTextSize.isSpecified -> maxTextSize.value
            // Unlimited: as large as the height allows (one line of the full height).
            constraints.hasBoundedHeight -> with(density) { maxHeight.toSp().value }
            style.fontSize.isSpecified -> style.fontSize.value
            else -> FALLBACK_TEXT_SIZE.value
        }.coerceAtLeast(lower)

        // Binary search over SIZE_STEP_SP steps for the largest size that fits; the smallest
        // size is used when nothing fits.
        var low = 0
        // toInt truncates, so an upper bound between grid points rounds down to the grid point
        // below it.
        var high = ((upper - lower) / SIZE_STEP_SP).toInt()
        // Stays at step 0 when nothing fits, so the text is drawn at the lower bound and may still
        // be cut.
        var best = 0
        // Trying the top size first costs a single measurement when the text already fits at the
        // maximum.
        if (fits(lower + high * SIZE_STEP_SP)) {
            best = high
        } else {
            high -= 1
            // Relies on fitting being monotonic in size: best is the largest step seen to fit, and
            // steps above high are known not to fit.
            while (low <= high) {
                val middle = (low + high) / 2
                if (fits(lower + middle * SIZE_STEP_SP)) {
                    best = middle
                    low = middle + 1
                } else {
                    high = middle - 1
                }
            }
        }

        // Measured with Clip but drawn with the caller's overflow, so e.g. Ellipsis only appears
        // when even the lower bound overflowed.
        Text(
            text = text,
            color = color,
            maxLines = maxLines,
            overflow = overflow,
            style = styleOf(lower + best * SIZE_STEP_SP),
        )
    }
}
