/*
 * Builds the fragment's back-button callback; each call logs the BackButton metric, then navigates
 * with the Back direction.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view

import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.navigation.SendUpgradedGiftNavigationDirections

@JvmName(name = "backButtonAction")
internal fun SendUpgradedGiftFragment.backButtonAction(): () -> Unit = {
    logMetric("BackButton")
    navigationApi.navigate(direction = SendUpgradedGiftNavigationDirections.Back)
}
