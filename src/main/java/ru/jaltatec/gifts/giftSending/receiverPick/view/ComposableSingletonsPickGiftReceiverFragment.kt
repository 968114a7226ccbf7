/*
 * Keeps two reusable composable lambdas: one turns SnackbarData into a Material 3 Snackbar, and
 * the other draws nothing.
 */
package ru.jaltatec.gifts.giftSending.receiverPick.view

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletonsPickGiftReceiverFragment {
    /**
     * Padding by the navigation-bar insets keeps the snackbar above the system navigation bar.
     */
    internal val lambda1: @Composable (SnackbarData) -> Unit = { snackbarData ->
        Snackbar(
            snackbarData,
            Modifier.windowInsetsPadding(WindowInsets.navigationBars)
        )
    }

    /**
     * Empty body, so calling it emits no UI.
     */
    internal val lambda2: @Composable () -> Unit = {
    }
}
