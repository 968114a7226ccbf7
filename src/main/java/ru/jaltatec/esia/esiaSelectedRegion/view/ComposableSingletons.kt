package ru.jaltatec.esia.esiaSelectedRegion.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.jaltatec.core.networking.regions.EsiaRegion
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.esia.R

/**
 * Lambda-функции, содержащие Composable-контент.
 */
internal val lambda_1: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.select_other_region), color = DnevnikTheme.colors.dkDefaultBlue, style = DnevnikTheme.typography.boldDkSubHeadline)
}

// Экран с заранее выбранным регионом и пустыми обработчиками.
internal val lambda_2: @Composable () -> Unit = {
    EsiaSelectedRegionContent(
        EsiaSelectedRegionScreenState.Success(
            Content(
                region = EsiaRegion(
                    4,
                    "",
                    "Саудовская аравия",
                    ""
                )
            )
        ),
        {},
        {},
        {}
    )
}
