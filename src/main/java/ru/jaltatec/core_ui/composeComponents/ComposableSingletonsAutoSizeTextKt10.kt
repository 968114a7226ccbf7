/*
 * Holds one stored composable that shows the single letter "y" through AutoSizeText. The letter is
 * centered and fills its space, in bodyMedium with a custom line-height style.
 */
package ru.jaltatec.core_ui.composeComponents

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.LineHeightStyle

internal object ComposableSingletonsAutoSizeTextKt10 {
  internal val lambda_9:
      @Composable
      () -> Unit = @Composable() {
      AutoSizeText(
        text = "y",
        modifier = Modifier.fillMaxSize(),
        alignment = Alignment.Center,
        textStyle = MaterialTheme.typography.bodyMedium.copy(lineHeightStyle = LineHeightStyle(
              alignment = LineHeightStyle.Alignment.Center,
              trim = LineHeightStyle.Trim.Both,
          )),
      )
  }
}
