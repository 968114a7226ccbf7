package ru.jaltatec.periodresults.view.compose.periodItems

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikColors
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTypography

// Theme tokens the period result cards name for the labels of their white buttons; they take the
// colour and style the cards' other button labels use (dkDefaultBlue, boldDkTitle4).

internal val DnevnikColors.dkBlue: Color get() = dkDefaultBlue

internal val DnevnikColors.dkButtonBlue: Color get() = dkDefaultBlue

internal val DnevnikColors.dkTheme: Color get() = dkDefaultBlue

internal val DnevnikColors.dkRefreshIconColor: Color get() = dkDefaultBlue

internal val DnevnikTypography.boldDkBody: TextStyle get() = boldDkTitle4

internal val DnevnikTypography.semiBoldDkBody: TextStyle get() = boldDkTitle4
