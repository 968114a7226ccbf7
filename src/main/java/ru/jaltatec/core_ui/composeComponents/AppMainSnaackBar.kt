/*
 * Shows a long Material snackbar with a throwable's message each time the composable receives a
 * new throwable.
 */
package ru.jaltatec.core_ui.composeComponents

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Deprecated(
    message = "Use Material3  AppMainSnackBar instead",
    ReplaceWith("", imports = [])
)
@Composable
fun AppMainSnackBar(
    throwable: Throwable,
    snackbarHostState: SnackbarHostState,
) {
    // Keyed on the throwable, so recomposing with the same one does not show the snackbar again.
    LaunchedEffect(throwable) {
        snackbarHostState.showSnackbar(
            message = throwable.message ?: "",
            duration = SnackbarDuration.Long
        )
    }
}
