/*
 * Holds one stored composable that shows the sample sentence through AutoSizeText. The text is
 * fully centered, fills its space and is limited to a single line.
 */
package ru.jaltatec.core_ui.composeComponents

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal object ComposableSingletonsAutoSizeTextKt6 {
  internal val lambda_5:
      @Composable
      () -> Unit = @Composable() {
      AutoSizeText(
        text = "This is a bunch of text that will be auto sized",
        modifier = Modifier.fillMaxSize(),
        alignment = Alignment.Center,
        textStyle = MaterialTheme.typography.bodyMedium,
        maxLines = 1,
      )
  }
}
