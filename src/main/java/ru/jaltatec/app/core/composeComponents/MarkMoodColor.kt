package ru.jaltatec.app.core.composeComponents

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The colour of a mark's mood; the same function stands in ui.main.composeComponents.
 */
@Composable
fun GetMarkMoodColor(mood: String?): Color = ru.jaltatec.app.ui.main.composeComponents.GetMarkMoodColor(mood)
