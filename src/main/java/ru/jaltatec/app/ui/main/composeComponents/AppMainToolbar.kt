package ru.jaltatec.app.ui.main.composeComponents

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * The screens' top bar with a back button; the same bar stands in core_ui.
 */
@Composable
fun AppMainToolbar(
    @StringRes titleRes: Int,
    onBackPressed: () -> Unit = {},
) {
    ru.jaltatec.core_ui.composeComponents.AppMainToolbar(
        title = stringResource(titleRes),
        onNavigationIconClick = onBackPressed,
    )
}
