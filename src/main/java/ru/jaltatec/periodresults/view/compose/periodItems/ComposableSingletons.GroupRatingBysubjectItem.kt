/*
 * Provides a row-scoped share label: text from the share string resource, drawn in the theme's
 * default blue with the bold title style.
 */
package ru.jaltatec.periodresults.view.compose.periodItems

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.periodresults.R

internal val groupRatingLambda1: @Composable RowScope.() -> Unit = {
	Text(
		text = stringResource(R.string.share),
		color = DnevnikTheme.colors.dkDefaultBlue,
		style = DnevnikTheme.typography.boldDkTitle4
	)
}
