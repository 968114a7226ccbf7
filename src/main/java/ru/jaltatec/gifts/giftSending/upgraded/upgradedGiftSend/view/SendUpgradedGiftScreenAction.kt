/*
 * Screen actions, here a request to show a mail input dialog that carries a pattern string.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view

sealed interface SendUpgradedGiftScreenAction {
    data class ShowMailInputDialog(
        val pattern: String
    ) : SendUpgradedGiftScreenAction
}
