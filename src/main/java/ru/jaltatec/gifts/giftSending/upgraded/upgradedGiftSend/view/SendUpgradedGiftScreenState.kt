/*
 * Models the send-upgraded-gift screen as a sealed set of states. Each state carries a Content
 * snapshot of the form, so the entered data survives moving between loading, error, upgrade and
 * sent states.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view

import ru.jaltatec.gifts.data.UpgradedGift

sealed interface SendUpgradedGiftScreenState {
    /**
     * Non-null only in Success and GiftSent; Loading, Error and Upgrade may carry null.
     */
    val content: Content?

    data class Content(
        val selectedGift: UpgradedGift? = null,
        val message: String? = null,
        val successSent: SuccessSent? = null,
        val anonymousSendingEnabled: Boolean = false,
        val senderVisibility: Boolean = false,
    ) {
        data class SuccessSent(
            val title: String,
            val text: String,
            val imageUrl: String,
        )
    }

    data class Success(
        override val content: Content,
    ) : SendUpgradedGiftScreenState

    data class Loading(override val content: Content?) : SendUpgradedGiftScreenState

    data class Error(val exception: Throwable, override val content: Content? = null) : SendUpgradedGiftScreenState

    /**
     * Besides the content, this state holds the upgradeUrl.
     */
    data class Upgrade(
        override val content: Content?,
        val upgradeUrl: String,
    ) : SendUpgradedGiftScreenState

    data class GiftSent(override val content: Content) : SendUpgradedGiftScreenState
}
