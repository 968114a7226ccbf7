/*
 * Exposes one shared composable lambda that draws the share string resource in DnevnikTheme's
 * default blue with the bold title style. Its RowScope receiver limits it to row-scoped content
 * slots.
 */
package ru.jaltatec.periodresults.view.compose.weeklyItems

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.periodresults.R

object ComposableSingletonsWeeklyProgressItemKt1 {
    val lambda: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.share),
            color = DnevnikTheme.colors.dkDefaultBlue,
            style = DnevnikTheme.typography.boldDkTitle4)
    }
}
