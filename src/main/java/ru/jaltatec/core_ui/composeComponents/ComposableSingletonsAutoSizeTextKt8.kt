/*
 * Holds one stored composable that shows the single letter "m" through AutoSizeText. The letter is
 * centered, fills its space and uses bodyMedium.
 */
package ru.jaltatec.core_ui.composeComponents

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal object ComposableSingletonsAutoSizeTextKt8 {
  internal val lambda_7:
      @Composable
      () -> Unit = @Composable() {
      AutoSizeText(
        text = "m",
        modifier = Modifier.fillMaxSize(),
        alignment = Alignment.Center,
        textStyle = MaterialTheme.typography.bodyMedium,
        lineSpacingRatio = 1f,
      )
  }
}
