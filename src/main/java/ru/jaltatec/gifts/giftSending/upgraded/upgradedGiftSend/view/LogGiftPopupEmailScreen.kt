/*
 * Logs the mail input screen to the fragment's analytics.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view

import ru.jaltatec.analytics.MetricsScreen

/**
 * Логируем экран ввода почты
 */
internal fun SendUpgradedGiftFragment.logGiftPopupEmailScreen() {
    // A fresh anonymous MetricsScreen with a fixed name is built on every call.
    analytics.logScreen(object : MetricsScreen {
        override val name: String = "GiftPopupEmail"
    })
}
