/*
 * Composable wrapper that shows snackbars queued in the given host state, each drawn as a default
 * Material 3 Snackbar from its data.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.view

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

internal class HighFiveScreenSnackbar(
  private val snackBarHostState: SnackbarHostState
) {

  @Composable
  operator fun invoke() {
    SnackbarHost(snackBarHostState, snackbar = { data -> Snackbar(data) })
  }
}
