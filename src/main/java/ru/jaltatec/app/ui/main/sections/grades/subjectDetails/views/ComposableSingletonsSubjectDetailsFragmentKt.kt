/*
 * Holds three composable lambdas as properties of one object, so each lambda instance is made once
 * when the object initialises and not on every call. They supply the screen's snackbar content,
 * its back-arrow icon and a spacer item for a lazy list.
 */
package ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

// Shared composable lambdas of the subject details screen
internal object ComposableSingletonsSubjectDetailsFragmentKt {
    /**
     * Pads by the navigation bar insets, so the snackbar is laid out above the system navigation
     * bar.
     */
    val lambda1: @Composable (SnackbarData) -> Unit = { data: SnackbarData ->
        Snackbar(
            data,
            modifier = Modifier.windowInsetsPadding(
                WindowInsets.navigationBars
            )
        )
    }

    /**
     * The auto-mirrored back arrow flips in right-to-left layouts and is tinted with the theme's
     * dkWhiteConst color.
     */
    val lambda2: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            "",
            tint = DnevnikTheme.colors.dkWhiteConst
        )
    }

    /**
     * Runs as a lazy list item that adds 120 dp of empty height.
     */
    val lambda3: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(120.dp)
        )
    }
}
