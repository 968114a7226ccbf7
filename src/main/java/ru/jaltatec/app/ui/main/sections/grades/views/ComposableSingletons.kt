/*
 * Holds two composable lambdas as single shared values: lambda2 builds a snackbar host from a
 * SnackbarHostState and draws each snackbar through lambda1.
 */
package ru.jaltatec.app.ui.main.sections.grades.views

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComposableSingletons {
    object GradesBySubjectComposeFragmentKt {
        /**
         * Pads each snackbar by the navigation bar insets so it is not drawn under the system
         * navigation bar.
         */
        internal val lambda1: @Composable (SnackbarData) -> Unit = {
            Snackbar(it, modifier = Modifier.windowInsetsPadding(WindowInsets.navigationBars))
        }
        internal val lambda2: @Composable (SnackbarHostState) -> Unit = {
            SnackbarHost(it, snackbar = lambda1)
        }

    }
}
