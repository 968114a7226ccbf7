/*
 * Logs the upgrade success screen to the fragment's analytics, using a new
 * SendGiftSuccessMetricsScreen instance.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view

internal fun SendUpgradedGiftFragment.logUpgradeSuccessScreen() {
    analytics.logScreen(SendGiftSuccessMetricsScreen())
}
