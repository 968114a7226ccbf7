/*
 * Hosts snackbars from the given state, drawing whatever message the state is currently showing
 * with the default material3 Snackbar.
 */
package ru.jaltatec.periodresults.view

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

@Composable
private fun SnackbarHostContent(snackbarHostState: SnackbarHostState) {
    SnackbarHost(snackbarHostState, snackbar = { snackbarData -> Snackbar(snackbarData) })
}
