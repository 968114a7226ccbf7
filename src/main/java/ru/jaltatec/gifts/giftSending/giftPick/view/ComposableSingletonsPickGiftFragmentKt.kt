/*
 * Holds mutable composable lambdas: one draws a snackbar lifted by the navigation-bar insets, one
 * renders GiftsScreen from mock repository data, and a third wraps that preview in AppTheme. The
 * third argument to GiftsScreen comes from getOrNull(3), so it is the fourth mock gift, or null
 * when there are fewer than four.
 */
package ru.jaltatec.gifts.giftSending.giftPick.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.gifts.giftSending.giftPick.repository.PickGiftRepositoryMock
import ru.jaltatec.gifts.giftSending.giftPick.view.compose.GiftsScreen
import ru.jaltatec.gifts.giftSending.giftSend.repository.SendGiftRepositoryMock

object ComposableSingletonsPickGiftFragmentKt {
  // Snackbar kept above the navigation bar
  internal var `lambda-1`: @Composable (SnackbarData) -> Unit = { data ->
    Snackbar(
      data,
      Modifier.windowInsetsPadding(WindowInsets.navigationBars),
    )
  }

  // Preview content built from mock repositories
  internal var `lambda-2`: @Composable () -> Unit = {
    GiftsScreen(
      PickGiftRepositoryMock.mockGifts,
      SendGiftRepositoryMock.mockReceivers.get(1),
      PickGiftRepositoryMock.mockGifts.getOrNull(3),
      true,
      {},
      PaddingValues(16.dp),
      {},
    )
  }

  internal var `lambda-3`: @Composable () -> Unit = {
    AppTheme {
      // Reads the field each time it is invoked, so reassigning lambda-2 changes what this themed
      // preview shows.
      `lambda-2`()
    }
  }
}
