package ru.jaltatec.app.ui.main.sections.profile.views

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows the throwable's message in the screen's snackbar host, once per throwable.
 */
@Composable
fun SnackBar(
    throwable: Throwable,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
) {
    LaunchedEffect(throwable) {
        scope.launch {
            snackbarHostState.showSnackbar(
                message = throwable.message ?: "",
                duration = SnackbarDuration.Long
            )
        }
    }
}
