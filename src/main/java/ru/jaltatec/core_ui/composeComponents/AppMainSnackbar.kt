/*
 * Material3 version of the throwable snackbar, shown at long duration once per throwable.
 */
package ru.jaltatec.core_ui.composeComponents

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun AppMainSnackBar(
    throwable: Throwable,
    snackBarHostState: SnackbarHostState,
) {
    LaunchedEffect(throwable) {
        // showSnackbar suspends until the snackbar is dismissed or times out; a new throwable
        // cancels this coroutine and removes the snackbar still on screen.
        snackBarHostState.showSnackbar(
            message = throwable.message ?: "",
            duration = SnackbarDuration.Long
        )
    }
}
