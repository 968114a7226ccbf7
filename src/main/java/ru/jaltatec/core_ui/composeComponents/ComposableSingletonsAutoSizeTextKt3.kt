/*
 * Holds one stored composable that draws a Surface in the theme's primary color. Its content is
 * the start-aligned sentence lambda from ComposableSingletonsAutoSizeTextKt1.
 */
package ru.jaltatec.core_ui.composeComponents

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

internal object ComposableSingletonsAutoSizeTextKt3 {
  internal val lambda_2: @Composable () -> Unit = @Composable() {
      Surface(
        color = MaterialTheme.colorScheme.primary,
        content = ComposableSingletonsAutoSizeTextKt1.lambda_1,
      )
  }
}
