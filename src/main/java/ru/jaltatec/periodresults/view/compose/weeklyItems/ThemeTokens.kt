package ru.jaltatec.periodresults.view.compose.weeklyItems

import androidx.compose.ui.graphics.Color
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikColors

// Theme tokens the weekly result cards name for the labels of their white buttons; they take the
// colour the cards' other button labels use (dkDefaultBlue).

internal val DnevnikColors.dkRoyalBlue: Color get() = dkDefaultBlue

internal val DnevnikColors.dkTextLinkColor: Color get() = dkDefaultBlue
