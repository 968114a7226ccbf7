/*
 * Composable slot content that shows the snackbars queued in the given SnackbarHostState, drawing
 * each one with the default Material 3 Snackbar.
 */
package ru.jaltatec.high_five.sendHighFive.view

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

private class SnackbarHostContent(
    private val snackBarHostState: SnackbarHostState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SnackbarHost(
            hostState = snackBarHostState,
            snackbar = { Snackbar(it) }
        )
    }
}
