/*
 * Draws the password-visibility toggle image as a Material3 icon tinted with the theme's wild-gray
 * color, with the painter chosen by the caller.
 */
package ru.jaltatec.esia.esiaManualAccountLink.view

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

internal class PasswordVisibilityIcon(
    private val image: Painter
) {
    /**
     * Must run inside composition because it reads DnevnikTheme colors; the icon carries no
     * accessibility label.
     */
    @Composable
    fun Content() {
        Icon(
            painter = image,
            contentDescription = "",
            tint = DnevnikTheme.colors.dkWildGray
        )
    }
}
