/*
 * Renders a close icon button tinted with the theme's constant white and tagged for UI tests, plus
 * a themed preview.
 */
package ru.jaltatec.core_ui.composeComponents

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.jaltatec.core_ui.R
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

@Composable
fun DkCloseButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The test tag comes first and the caller's modifier is appended, so callers add to it rather
    // than replace it.
    IconButton(
        onClick = onClick,
        modifier =
            Modifier
                .testTag(asUiTestTag("closeButton"))
                .then(modifier),
    ) {
        // The string resource is the icon's content description for accessibility.
        Icon(painterResource(R.drawable.ic_close_filled), stringResource(R.string.close), tint = DnevnikTheme.colors.dkWhiteConst)
    }
}

@Composable
@Preview
private fun Preview() {
    AppTheme {
        DkCloseButton(onClick = {})
    }
}
