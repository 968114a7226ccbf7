/*
 * Shows UpgradedGiftSendErrorScreen with retry and close actions that both do nothing.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view.compose

import androidx.compose.runtime.Composable

internal val UpgradedGiftSendErrorScreenLambda1: @Composable () -> Unit = {
    UpgradedGiftSendErrorScreen(
        retryAction = {},
        closeAction = {}
    )
}
