/*
 * Exposes one row-scoped composable lambda that draws AverageMarkOnTheVerge1FirstLine; @JvmField
 * publishes it as a plain static field without a getter.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.view.composeComponents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@JvmField
val ComposableSingletonsAssistantEventAverageMarkOnTheVerge1Kt1: @Composable RowScope.() -> Unit = { AverageMarkOnTheVerge1FirstLine() }
