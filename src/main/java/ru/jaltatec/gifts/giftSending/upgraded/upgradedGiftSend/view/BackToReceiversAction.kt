/*
 * Invoked as a plain no-argument callback, it tells the fragment's navigation API to go back to
 * the receivers screen.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view

import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.navigation.SendUpgradedGiftNavigationDirections

internal class BackToReceiversAction(
    private val fragment: SendUpgradedGiftFragment,
) : (() -> Unit) {
    override fun invoke() {
        fragment.navigationApi.navigate(SendUpgradedGiftNavigationDirections.BackToReceivers)
    }
}
