/*
 * Forwards every parameter unchanged to the core_ui DkGradientButton, with brush passed under the
 * name enabledGradient. The defaults declared here apply whenever the caller leaves those
 * parameters out: an 8 dp rounded shape, the enabled state and a click that does nothing.
 */
package ru.jaltatec.app.ui.main.composeComponents

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * A button painted with a gradient; the same button stands in core_ui.
 */
@Composable
fun DkGradientButton(
    modifier: Modifier = Modifier,
    text: String,
    brush: Brush,
    shape: Shape = RoundedCornerShape(8.dp),
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    ru.jaltatec.core_ui.composeComponents.DkGradientButton(
        modifier = modifier,
        text = text,
        enabledGradient = brush,
        shape = shape,
        enabled = enabled,
        onClick = onClick,
    )
}
