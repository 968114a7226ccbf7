/*
 * Request body for sending an upgraded gift, serialized with kotlinx.serialization; email is
 * optional and defaults to null when not given.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.repository.data

import kotlinx.serialization.Serializable

@Serializable
data class UpgradedGiftSendRequest(
    val receiverPersonId: Long,
    val giftTypeId: Long,
    val comment: String,
    val isAnonymous: Boolean,
    val email: String? = null
) {
}
