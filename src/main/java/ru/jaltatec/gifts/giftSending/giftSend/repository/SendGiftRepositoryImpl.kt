/*
 * Sends a gift through GiftsApi, passing senderId and groupId to it as separate arguments.
 */
package ru.jaltatec.gifts.giftSending.giftSend.repository

import io.reactivex.Single
import ru.jaltatec.gifts.GiftsApi
import ru.jaltatec.gifts.giftSending.giftSend.repository.data.GiftSendRequest
import ru.jaltatec.gifts.giftSending.giftSend.repository.data.GiftSendResponse

class SendGiftRepositoryImpl(val api: GiftsApi) : SendGiftRepository {
    override fun sendGift(
        senderId: Long,
        groupId: Long,
        receiverId: Long,
        giftId: Long,
        text: String,
        hideSender: Boolean
    ): Single<GiftSendResponse> {
        // The other four values are packed into a GiftSendRequest: receiverId becomes
        // receiverPersonId, giftId becomes giftTypeId, text becomes comment and hideSender becomes
        // isAnonymous.
        return api.sendGift(senderId, groupId, GiftSendRequest(receiverId, giftId, text, hideSender))
    }
}
