/*
 * Holds one stored composable that shows a fixed sentence through AutoSizeText. The text fills all
 * available space, is placed at the vertical center of the start edge and uses the theme's
 * bodyMedium style.
 */
package ru.jaltatec.core_ui.composeComponents

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal object ComposableSingletonsAutoSizeTextKt1 {
  internal val lambda_1:
      @Composable
      () -> Unit = @Composable() {
      // ComposableSingletonsAutoSizeTextKt3.lambda_2 uses this lambda as the content of a
      // primary-colored Surface, so any change here also shows up there.
      AutoSizeText(
        text = "This is a bunch of text that will be auto sized",
        modifier = Modifier.fillMaxSize(),
        alignment = Alignment.CenterStart,
        textStyle = MaterialTheme.typography.bodyMedium,
      )
  }
}
