/*
 * Opens MailInputDialog with an anonymous Analytics object whose six overrides each return Unit
 * and drop their arguments, so nothing is logged while it runs.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view.compose

import android.os.Bundle
import androidx.compose.runtime.Composable
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.analytics.MetricsScreen

/**
 * Passes a no-op Analytics and empty handlers, so onSubmitClick and onCloseClick do nothing here.
 */
internal val MailInputDialogLambda2: @Composable () -> Unit = {
    MailInputDialog(
        onSubmitClick = {},
        onCloseClick = {},
        analytics = object : Analytics {
            override fun logAction(screenName: String, controlName: String, content: String?) = Unit

            override fun logAction(screen: MetricsScreen, controlName: String, content: String?) = Unit

            override fun logScreen(screen: MetricsScreen, content: String?) = Unit

            // The screen parameter is nullable here, unlike in logScreen, so events sent without a
            // screen also end in this no-op.
            override fun logEvent(screen: MetricsScreen?, eventName: String, content: String?) = Unit

            // The Bundle passed to this and to logUserProperties is never read.
            override fun logPurchase(bundle: Bundle) = Unit

            override fun logUserProperties(bundle: Bundle) = Unit
        }
    )
}
