/*
 * Exposes one row-scoped composable lambda that draws FourthLineContent, published through
 * @JvmField as a plain static field.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.view.composeComponents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@JvmField
val ComposableSingletonsAssistantEventAverageMarkOnTheVerge1Kt2: @Composable RowScope.() -> Unit = { FourthLineContent() }
