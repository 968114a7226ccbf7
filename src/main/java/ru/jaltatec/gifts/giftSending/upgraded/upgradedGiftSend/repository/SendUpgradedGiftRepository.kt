/*
 * Declares the contract for sending an upgraded gift from a sender in a group to a receiver, with
 * the server response delivered as a single RxJava result.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.repository

import io.reactivex.Single

import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.repository.data.UpgradedGiftSendResponse

interface SendUpgradedGiftRepository {
    fun sendGift(
        senderId: Long,
        groupId: Long,
        receiverId: Long,
        giftId: Long,
        text: String,
        hideSender: Boolean,
        email: String?
    ): Single<UpgradedGiftSendResponse>
}
