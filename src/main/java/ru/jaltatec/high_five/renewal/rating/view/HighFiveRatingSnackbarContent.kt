/*
 * Composable snackbar host bound to the given host state; the data of each shown snackbar is
 * passed to lambda1 for rendering.
 */
package ru.jaltatec.high_five.renewal.rating.view

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

class HighFiveRatingSnackbarContent(private val snackBarHostState: SnackbarHostState) {
    
    @Composable
    operator fun invoke() {
        SnackbarHost(
            hostState = snackBarHostState,
            snackbar = { data -> lambda1(data) })
    }

}
