/*
 * Carries the receiver, gift type, comment and anonymity flag, and kotlinx.serialization uses
 * these property names as the encoded keys.
 */
package ru.jaltatec.gifts.giftSending.giftSend.repository.data

import kotlinx.serialization.Serializable

@Serializable
data class GiftSendRequest(
    val receiverPersonId: Long,
    val giftTypeId: Long,
    val comment: String,
    val isAnonymous: Boolean,
)
