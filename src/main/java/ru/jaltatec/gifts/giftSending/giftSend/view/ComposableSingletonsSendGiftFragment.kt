package ru.jaltatec.gifts.giftSending.giftSend.view

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.jaltatec.gifts.giftSending.giftPick.repository.PickGiftRepositoryMock

/**
 * The snackbar takes its data from the host, so its text and action come from the caller. Unlike
 * the paid-gift preview, this one sets loadingInProgress to true with a short "123" message, and
 * it also needs at least four mock gifts.
 */
object ComposableSingletonsSendGiftFragment {
    // Snackbar kept above the navigation bar
    internal val `lambda-1`: @Composable (SnackbarData) -> Unit = { data ->
        Snackbar(snackbarData = data, modifier = Modifier.windowInsetsPadding(WindowInsets.navigationBars))
    }

    // Preview content for the gift message screen, filled with mock data
    internal val `lambda-2`: @Composable () -> Unit = {
        AddGiftMessageScreen(
            selectedGift = PickGiftRepositoryMock.mockGifts[3],
            loadingInProgress = true,
            text = "123",
            pushEvent = {  },
            anonymousSendingEnabled = true,
            senderVisibility = false,
            onBackPressed = {  }
        )
    }
}
