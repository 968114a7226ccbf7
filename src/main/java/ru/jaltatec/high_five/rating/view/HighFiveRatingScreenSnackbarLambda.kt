/*
 * Composable callable that hosts snackbars for the given host state and renders each shown message
 * as a standard Material 3 snackbar.
 */
package ru.jaltatec.high_five.rating.view

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

internal class HighFiveRatingScreenSnackbarLambda(private val snackBarHostState: SnackbarHostState) {
    @Composable
    operator fun invoke() {
        SnackbarHost(snackBarHostState) { data ->
            Snackbar(snackbarData = data)
        }
    }
}
