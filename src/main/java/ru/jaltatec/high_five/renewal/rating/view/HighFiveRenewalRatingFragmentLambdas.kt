/*
 * Defines three composable UI pieces as top-level lambda values, so each is created once and can
 * be passed wherever a matching slot type is expected: a snackbar host item, a bottom-sheet drag
 * handle, and a row-scoped text label. All three draw their colors and type styles from the app's
 * theme.
 */
package ru.jaltatec.high_five.renewal.rating.view

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.high_five.R

// Snackbar kept clear of the navigation bar and lifted 64dp above it
internal val lambda1: @Composable (SnackbarData) -> Unit =
    { data ->
        Snackbar(
            modifier = Modifier
                .windowInsetsPadding(WindowInsets.navigationBars)
                .padding(bottom = 64.dp), snackbarData = data
        )
    }

/**
 * Bottom-sheet drag handle tinted with the theme's system gray, keeping the library's default size
 * and shape.
 */
internal val lambda2: @Composable () -> Unit =
    {
        BottomSheetDefaults.DragHandle(
            color = DnevnikTheme.colors.dkSystemGray
        )
    }

/**
 * The RowScope receiver lets this fill row-based content slots such as a button's; the label is
 * resolved from a string resource at composition, so it follows the current locale.
 */
internal val lambda3: @Composable RowScope.() -> Unit =
    {
        Text(
            text = stringResource(id = R.string.take_survey),
            style = DnevnikTheme.typography.regularDkCaption,
            color = DnevnikTheme.colors.dkDefaultBlue
        )
    }
