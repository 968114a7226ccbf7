/*
 * Holds one stored composable that shows the same sentence as ComposableSingletonsAutoSizeTextKt1
 * through AutoSizeText. It keeps the same fill, start alignment and bodyMedium style, and adds a
 * size limit and an overflow mode.
 */
package ru.jaltatec.core_ui.composeComponents

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

internal object ComposableSingletonsAutoSizeTextKt4 {
  internal val lambda_3:
      @Composable
      () -> Unit = @Composable() {
      AutoSizeText(
        text = "This is a bunch of text that will be auto sized",
        modifier = Modifier.fillMaxSize(),
        maxTextSize = 14.sp,
        alignment = Alignment.CenterStart,
        textStyle = MaterialTheme.typography.bodyMedium,
        overflow = TextOverflow.Ellipsis,
      )
  }
}
