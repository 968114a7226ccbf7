/*
 * Wraps the Material3 horizontal divider so that it always fills the available width and uses the
 * theme's gray color unless the caller passes another.
 */
package ru.jaltatec.core_ui.composeComponents

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

/**
 * This function's own signature has no modifier parameter, so callers cannot change the width.
 */
@Composable
fun HorizontalDivider(
    color: Color = DnevnikTheme.colors.dkSystemGray,
) {
    // Resolves to the Material3 divider through the explicit import
    HorizontalDivider(
        modifier = Modifier.fillMaxWidth(),
        color = color,
    )
}
