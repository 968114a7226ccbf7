package ru.jaltatec.gifts.giftSending.giftSend.view

import androidx.compose.runtime.Composable

// Preview content for the gift sending error screen
object ComposableSingletonsGiftSendErrorScreen {
    /**
     * Both callbacks are no-ops, so reload and back do nothing.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        GiftSendErrorScreen(
            retryAction = {  },
            closeAction = {  }
        )
    }
}
