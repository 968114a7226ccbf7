/*
 * Shows a throwable's message in a short snackbar.
 */
package ru.jaltatec.esia.esiaManualAccountLink.view

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

internal suspend fun showErrorSnackbar(
    snackBarHostState: SnackbarHostState,
    throwable: Throwable
) {
    // Suspends until the snackbar is dismissed or times out; a throwable with no message shows
    // empty text.
    snackBarHostState.showSnackbar(
        message = throwable.message ?: "",
        duration = SnackbarDuration.Short
    )
}
