package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view.compose

import androidx.compose.runtime.Composable
import ru.jaltatec.analytics.Analytics

/**
 * Passes Analytics.STUB and empty handlers, so onEvent and onClose do nothing here.
 */
internal val MailInputDialogLambda2: @Composable () -> Unit = {
    MailInputDialog(
        onEvent = {},
        onClose = {},
        analytics = Analytics.STUB
    )
}
