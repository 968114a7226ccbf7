/*
 * Draws the themed share label through a RowScope invoke operator, so the object can be called
 * like a row-content lambda.
 */
package ru.jaltatec.periodresults.view.compose.periodItems

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.periodresults.R

internal object LessonCountItemLambda1 {

    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = stringResource(R.string.share),
            color = DnevnikTheme.colors.dkDefaultBlue,
            style = DnevnikTheme.typography.boldDkTitle4
        )
    }
}
