/*
 * Holds one reusable composable lambda that draws a Material 3 Snackbar for the given
 * SnackbarData, padded by the navigation-bar window insets.
 */
package ru.jaltatec.esia.esiaLinkedUsers.view

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Snackbar content kept above the navigation bar. */
@Suppress("NonSkippableComposable", "unused")
internal object ComposableSingletonsEsiaLinkedUsersFragment {
    /**
     * Kept as a val on an object, so every caller shares this one lambda instance.
     */
    val lambda1: @Composable (data: SnackbarData) -> Unit =
        { data ->
            Snackbar(
                snackbarData = data,
                modifier = Modifier.windowInsetsPadding(WindowInsets.navigationBars)
            )
        }
}
