/*
 * Holds three shared composable lambdas: a drag handle in the system gray colour, a close icon
 * with an empty content description, and a blue bold share label.
 */
package ru.jaltatec.high_five.receivedHighFive.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.high_five.R

internal object ComposableSingletonsReceivedHighFiveFragmentKt {
  internal val lambda_1: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle(color = DnevnikTheme.colors.dkSystemGray)
  }

  internal val lambda_2: @Composable () -> Unit = {
    Image(painter = painterResource(R.drawable.ic_close_filled), contentDescription = "")
  }

  /**
   * Needs a RowScope receiver, so it can only be used inside a row-based slot.
   */
  internal val lambda_3: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.share), color = DnevnikTheme.colors.dkDefaultBlue, style = DnevnikTheme.typography.boldDkTitle4)
  }
}
