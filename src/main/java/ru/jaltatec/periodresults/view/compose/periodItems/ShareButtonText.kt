/*
 * Draws the localized share label in the theme's default blue with the bold title style; as a
 * RowScope extension it can only be called from inside a row's content.
 */
package ru.jaltatec.periodresults.view.compose.periodItems

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.periodresults.R

@Composable
internal fun RowScope.ShareButtonText() {
    Text(
        text = stringResource(id = R.string.share),
        color = DnevnikTheme.colors.dkDefaultBlue,
        style = DnevnikTheme.typography.boldDkTitle4,
    )
}
