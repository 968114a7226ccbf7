/*
 * Provides one shared composable that shows a Material 3 snackbar for the given data, padded by
 * the navigation-bar window insets so it is not drawn under the system bar; any host that takes a
 * snackbar-rendering lambda can use it.
 */
package ru.jaltatec.periodresults.view

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * As an object, its lambda is created once and the same instance is reused wherever it is
 * referenced.
 */
object `ComposableSingletons$PeriodResultsFragmentKt` {

    // Snackbar kept above the navigation bar
    internal val `lambda-1`: @Composable (SnackbarData) -> Unit = { data ->
        Snackbar(
            snackbarData = data,
            modifier = Modifier.windowInsetsPadding(WindowInsets.navigationBars)
        )
    }
}
