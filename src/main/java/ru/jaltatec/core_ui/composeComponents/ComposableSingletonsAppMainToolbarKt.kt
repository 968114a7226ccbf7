/*
 * Holds one stored composable that draws AppMainToolbar with the fixed title "Title", a click
 * handler that does nothing and an empty string as the third, positional argument.
 */
package ru.jaltatec.core_ui.composeComponents

import androidx.compose.runtime.Composable

internal object ComposableSingletonsAppMainToolbarKt {
  internal val lambda_1: @Composable () -> Unit = @Composable() {
      AppMainToolbar(
        title = "Title",
        onNavigationIconClick = {
        },
        "",
      )
  }
}
