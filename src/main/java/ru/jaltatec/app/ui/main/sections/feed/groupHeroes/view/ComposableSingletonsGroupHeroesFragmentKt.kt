package ru.jaltatec.app.ui.main.sections.feed.groupHeroes.view

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Snackbar padded by the navigation bar insets.
 */
internal val navigationBarsSnackbar: @Composable (SnackbarData) -> Unit = { data ->
    Snackbar(
        data,
        modifier = Modifier.windowInsetsPadding(WindowInsets.navigationBars)
    )
}
