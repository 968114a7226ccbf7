/*
 * Draws the close glyph as a Material icon, with no click handling of its own.
 */
package ru.jaltatec.app.ui.main.fullScreenBanner.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

@Composable
internal fun FullScreenBannerCloseIcon() {
    // Accessibility services read the label; the tint comes from the theme, not a parameter.
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = "Close",
        tint = DnevnikTheme.colors.dkWhiteConst
    )
}
