/*
 * Declares the single gift-sending operation, which returns a Single that delivers one
 * GiftSendResponse or an error.
 */
package ru.jaltatec.gifts.giftSending.giftSend.repository

import io.reactivex.Single
import ru.jaltatec.gifts.giftSending.giftSend.repository.data.GiftSendResponse

interface SendGiftRepository {
    fun sendGift(
        senderId: Long,
        groupId: Long,
        receiverId: Long,
        giftId: Long,
        text: String,
        hideSender: Boolean
    ): Single<GiftSendResponse>
}
