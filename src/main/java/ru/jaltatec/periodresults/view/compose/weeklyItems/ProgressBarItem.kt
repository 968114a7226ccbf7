package ru.jaltatec.periodresults.view.compose.weeklyItems

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.periodresults.R

/**
 * Label of the share button of the weekly progress card, drawn in the button's row.
 */
@Composable
internal fun ProgressBarItem(rowScope: RowScope) = with(rowScope) {
    Text(
        text = stringResource(id = R.string.share),
        color = DnevnikTheme.colors.dkDefaultBlue,
        style = DnevnikTheme.typography.boldDkTitle4,
    )
}
