/*
 * Draws text with a coloured outline by stacking two copies of the same string in a Box. Both
 * copies are centred, so the thick stroked copy and the filled copy line up glyph for glyph. Only
 * the part of the stroke that lies outside the glyph edges stays visible around the fill.
 */
package ru.jaltatec.high_five.main.composeComponents

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

/**
 * strokeWidth is in pixels, not sp, so the outline's thickness relative to the letters changes
 * with screen density and fontSize.
 */
@Composable
fun OutlinedText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 80.sp,
    outerBrush: Brush = DnevnikTheme.colors.dkHifivePinkGrad,
    innerBrush: Brush = DnevnikTheme.colors.dkGoldGradient,
    strokeWidth: Float = 30f
) = Box(modifier = modifier) {
    // Stroked outline drawn first, the filled text is laid on top of it
    Text(
        text = text,
        modifier = Modifier.align(Alignment.Center),
        fontSize = fontSize,
        fontWeight = FontWeight(1000),
        style = LocalTextStyle.current.merge(
            TextStyle(
                brush = outerBrush,
                drawStyle = Stroke(
                    width = strokeWidth,
                    join = StrokeJoin.Round
                )
            )
        )
    )
    // Weight 800 against 1000 below; both layers merge onto the ambient LocalTextStyle, so the
    // caller's other styling applies to each.
    Text(
        text = text,
        modifier = Modifier.align(Alignment.Center),
        fontSize = fontSize,
        fontWeight = FontWeight(800),
        style = LocalTextStyle.current.merge(
            TextStyle(
                brush = innerBrush
            )
        )
    )
}
