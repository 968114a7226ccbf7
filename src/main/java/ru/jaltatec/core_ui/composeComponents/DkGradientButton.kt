/*
 * Draws a Material3 button whose fill comes from an inner Box rather than from the button's own
 * container. That Box paints either the gradient brush or the flat disabled color in the given
 * shape, and one centered label sits on top. The enabled flag picks both the background and the
 * text color. The caller's modifier is chained before offsetModifier. The preview shows it inside
 * AppTheme with a three-color vertical gradient.
 */
package ru.jaltatec.core_ui.composeComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

/**
 * The preview fixes the height at 50 dp and lets the width wrap the label, but never below 112 dp.
 */
@Preview(apiLevel = 34)
@Composable
fun DkGradientButtonPreview() {
    AppTheme {
        Column(
            modifier = Modifier.padding(40.dp)
        ) {
            DkGradientButton(
                modifier = Modifier
                    .height(50.dp)
                    .wrapContentWidth()
                    .defaultMinSize(minWidth = 112.dp),
                text = "Test",
                enabledGradient = Brush.verticalGradient(
                    colors = listOf(
                        Color.Blue,
                        Color.Green,
                        Color.Cyan,
                    ),
                ),
                enabled = true
            ) {

            }
        }
    }
}

/**
 * The default disabledColor and the text colors are read from DnevnikTheme each time the button
 * composes.
 */
@Composable
fun DkGradientButton(
    modifier: Modifier = Modifier,
    text: String,
    enabledGradient: Brush,
    disabledColor: Color = DnevnikTheme.colors.dkSystemGray,
    shape: Shape = RoundedCornerShape(8.dp),
    offsetModifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    // The transparent container and the empty content padding let the inner Box's background cover
    // the whole button. Because a caller's height comes first in the chain, it bounds the later
    // intrinsic height; without one, the button takes its content's minimum intrinsic height.
    Button(
        onClick = { onClick() },
        modifier = modifier.then(offsetModifier).height(IntrinsicSize.Min),
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
        ),
        contentPadding = PaddingValues(),
    ) {
        // The same shape is used for the background and the clip, so the gradient corners match
        // the button's outline.
        Box(
            modifier = if (enabled) {
                Modifier.background(enabledGradient, shape)
            } else {
                Modifier.background(disabledColor, shape)
            }
                .clip(shape)
                .fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // With 8 dp of padding on each side, a 112 dp button leaves 96 dp for the label. A
            // longer label is cut with an ellipsis on one line instead of wrapping.
            Text(
                text = text,
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .fillMaxWidth(),
                color = if (enabled) {
                    DnevnikTheme.colors.dkWhiteConst
                } else {
                    DnevnikTheme.colors.dkLightText
                },
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = DnevnikTheme.typography.boldDkHeadline.copy(),
            )
        }
    }
}
