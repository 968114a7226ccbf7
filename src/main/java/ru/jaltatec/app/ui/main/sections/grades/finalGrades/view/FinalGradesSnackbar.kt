package ru.jaltatec.app.ui.main.sections.grades.finalGrades.view

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Snackbar padded above the navigation bar
internal val FinalGradesSnackbar: @Composable (SnackbarData) -> Unit =
    { data: SnackbarData ->
        Snackbar(
            snackbarData = data,
            modifier = Modifier.windowInsetsPadding(WindowInsets.navigationBars)
        )
    }
