/*
 * Models the upgraded-gift picker screen as a loading, success or error state, each carrying a
 * Content snapshot so data stays on screen during loading or failure.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.view

import ru.jaltatec.gifts.data.Person
import ru.jaltatec.gifts.data.UpgradedGift

sealed interface PickUpgradedGiftScreenState {

    /**
     * Every state exposes this, so moving between states can keep the same content.
     */
    val content: Content

    data class Loading(override val content: Content) : PickUpgradedGiftScreenState

    data class Success(override val content: Content) : PickUpgradedGiftScreenState

    data class Error(val throwable: Throwable, override val content: Content) : PickUpgradedGiftScreenState

    /**
     * Receiver is the only field without a default, so every Content must pass it explicitly, even
     * as null.
     */
    data class Content(
        val gifts: List<UpgradedGift> = emptyList(),
        val selectedGift: UpgradedGift? = null,
        val receiver: Person?,
        val commentMaxLength: Int = 10,
        val anonymousSendingAllowed: Boolean = false,
        val privacyPolicyUrl: String = "",
        val userAgreementUrl: String = "",
        val emailRegexPattern: String = "",
    )
}
