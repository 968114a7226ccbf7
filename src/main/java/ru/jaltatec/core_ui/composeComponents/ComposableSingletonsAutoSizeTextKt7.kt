/*
 * Holds one stored composable that draws a Surface in the theme's tertiary color. Its content is
 * the single-line, centered sentence lambda from ComposableSingletonsAutoSizeTextKt6.
 */
package ru.jaltatec.core_ui.composeComponents

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

internal object ComposableSingletonsAutoSizeTextKt7 {
  internal val lambda_6: @Composable () -> Unit = @Composable() {
      Surface(
        color = MaterialTheme.colorScheme.tertiary,
        content = ComposableSingletonsAutoSizeTextKt6.lambda_5,
      )
  }
}
