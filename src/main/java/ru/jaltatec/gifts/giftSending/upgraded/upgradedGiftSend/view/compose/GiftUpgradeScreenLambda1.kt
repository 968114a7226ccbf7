/*
 * Shows GiftUpgradeScreen with an empty url, 16 dp padding and success, abort, error and metric
 * callbacks that all do nothing.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

internal val GiftUpgradeScreenLambda1: @Composable () -> Unit = {
    GiftUpgradeScreen(
        url = "",
        onUpgradeSuccess = {},
        onUpgradeAbort = {},
        onUpgradeError = {},
        paddingValues = PaddingValues(16.dp),
        logMetric = { _, _ -> }
    )
}
