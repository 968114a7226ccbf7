/*
 * Holds one stored composable that draws a Surface in the theme's secondary color. Its content is
 * the sentence lambda from ComposableSingletonsAutoSizeTextKt4, which has the 14 sp limit and
 * ellipsis.
 */
package ru.jaltatec.core_ui.composeComponents

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

internal object ComposableSingletonsAutoSizeTextKt5 {
  internal val lambda_4: @Composable () -> Unit = @Composable() {
      Surface(
        color = MaterialTheme.colorScheme.secondary,
        content = ComposableSingletonsAutoSizeTextKt4.lambda_3,
      )
  }
}
