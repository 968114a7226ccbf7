/*
 * Stores a composable lambda that draws ThreeWayProgress with fixed values, text, style and size.
 */
package ru.jaltatec.core_ui.composeComponents

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

val threeWayProgressLambda = @Composable {
    ThreeWayProgress(
        values = listOf(0.23f, 0.3f, 0.4f),
        textStyle = DnevnikTheme.typography.boldDkTitle.copy(
            color = DnevnikTheme.colors.dkDefaultRed
        ),
        text = "5",
        size = 74.dp,
        modifier = Modifier.alpha(1f)
    )
}
