/*
 * Destinations the pick screen can request: Back carries nothing, while ToAddMessage hands the
 * next screen the receiver, the chosen gift, and the comment, anonymity, policy and email-pattern
 * settings loaded with the gift list.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.navigation

import ru.jaltatec.gifts.data.Person
import ru.jaltatec.gifts.data.UpgradedGift

sealed interface PickUpgradedGiftNavigationDirections {

  data object Back : PickUpgradedGiftNavigationDirections

  data class ToAddMessage(
    val receiver: Person,
    val gift: UpgradedGift,
    val commentLength: Int,
    val anonymousSendingAllowed: Boolean,
    val privacyPolicyUrl: String,
    val userAgreementUrl: String,
    val emailRegexPattern: String
  ) : PickUpgradedGiftNavigationDirections

}
