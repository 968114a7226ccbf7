/*
 * Draws one snackbar for the given message data; the host in the sibling singleton calls it for
 * each message it shows.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.view

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletonsAssistantFragmentKt1 {
    @Composable
    operator fun invoke(data: SnackbarData) {
        // Padding by the navigation-bar insets keeps the snackbar above the system navigation bar
        // instead of drawn beneath it.
        return Snackbar(
            snackbarData = data,
            modifier = Modifier.windowInsetsPadding(windowInsets = WindowInsets.navigationBars),
        )
    }
}
