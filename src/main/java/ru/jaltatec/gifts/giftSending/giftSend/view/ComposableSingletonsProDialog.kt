package ru.jaltatec.gifts.giftSending.giftSend.view

import androidx.compose.runtime.Composable

// Preview content for the PRO subscription dialog
object ComposableSingletonsProDialog {
    /**
     * All callbacks are no-ops, and logMetric ignores both arguments.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        ProDialog(
            onCloseClick = {  },
            onPayClick = {  },
            logMetric = { _, _ -> }
        )
    }
}
