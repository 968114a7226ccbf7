/*
 * Composable lambdas stored as values, for passing into Compose slots on the rating screen; colors
 * and text style come from DnevnikTheme.
 */
package ru.jaltatec.high_five.rating.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.high_five.R

/**
 * Extends RowScope so it fits row-shaped slot content, such as an action, and shows the
 * take-survey string in blue caption style.
 */
internal val highFiveTakeSurveyLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.take_survey),
        color = DnevnikTheme.colors.dkDefaultBlue,
        style = DnevnikTheme.typography.regularDkCaption
    )
}

/**
 * Navigation-bar inset padding keeps the snackbar above the system bar.
 */
internal val highFiveSnackbarLambda: @Composable (SnackbarData) -> Unit = {
    Snackbar(
        snackbarData = it,
        modifier = Modifier.windowInsetsPadding(WindowInsets.navigationBars)
    )
}

/**
 * The default drag handle, recolored system gray.
 */
internal val highFiveDragHandleLambda: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle(
        color = DnevnikTheme.colors.dkSystemGray
    )
}
