/*
 * Draws a single full-width horizontal divider line in the theme's dkSystemGray color. It adds no
 * padding of its own, so callers control its spacing.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.view.composeComponents

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.jaltatec.app.ui.main.composeComponents.theme.DnevnikTheme

@Composable
fun LikeRecommendationDivider() {
    Divider(
        modifier = Modifier.fillMaxWidth(),
        color = DnevnikTheme.colors.dkSystemGray
    )
}
