/*
 * Holds one stored composable that draws a Surface in the theme's error color. Its content is the
 * centered, trimmed "y" lambda from ComposableSingletonsAutoSizeTextKt10.
 */
package ru.jaltatec.core_ui.composeComponents

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

internal object ComposableSingletonsAutoSizeTextKt2 {
  internal val lambda_10: @Composable () -> Unit = @Composable() {
      Surface(
        color = MaterialTheme.colorScheme.error,
        content = ComposableSingletonsAutoSizeTextKt10.lambda_9,
      )
  }
}
