/*
 * Sends the gift over the network: sender and group ids go to the gifts API as separate arguments,
 * the remaining fields are packed into a request body, and the API's Single is returned unchanged.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.repository

import io.reactivex.Single

import ru.jaltatec.gifts.GiftsApi
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.repository.data.UpgradedGiftSendRequest
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.repository.data.UpgradedGiftSendResponse

class SendUpgradedGiftRepositoryImpl(val api: GiftsApi): SendUpgradedGiftRepository {

    override fun sendGift(
        senderId: Long,
        groupId: Long,
        receiverId: Long,
        giftId: Long,
        text: String,
        hideSender: Boolean,
        email: String?
    ): Single<UpgradedGiftSendResponse> {
        // Positional arguments follow the request constructor's order (receiver, gift, text, hide
        // flag, email), so reordering either side would silently swap same-typed values such as
        // the Long ids.
        return api.sendUpgradedGift(senderId, groupId,
            UpgradedGiftSendRequest(
            receiverId,
            giftId,
            text,
            hideSender,
            email
        ))
    }
}
