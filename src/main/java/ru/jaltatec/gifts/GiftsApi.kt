/*
 * Declares the gift endpoints as RxJava Single calls, each scoped by a personId and groupId pair.
 * They fetch regular and upgraded gift types, fetch the possible receivers, send either kind of
 * gift with its own request body, and load MyGiftsResponse. Each Single emits either one response
 * or an error.
 */
package ru.jaltatec.gifts

import io.reactivex.Single

import ru.jaltatec.gifts.giftSending.giftPick.repository.data.GiftTypesResponse
import ru.jaltatec.gifts.giftSending.giftSend.repository.data.GiftSendRequest
import ru.jaltatec.gifts.giftSending.giftSend.repository.data.GiftSendResponse
import ru.jaltatec.gifts.giftSending.receiverPick.repository.data.GiftReceiversResponse
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.repository.data.UpgradedGiftTypesResponse
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.repository.data.UpgradedGiftSendRequest
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.repository.data.UpgradedGiftSendResponse
import ru.jaltatec.gifts.myGifts.repository.data.MyGiftsResponse

interface GiftsApi {
    fun getGifts(personId: Long, groupId: Long): Single<GiftTypesResponse>
    fun getGiftReceivers(personId: Long, groupId: Long): Single<GiftReceiversResponse>
    /**
     * Sends a regular gift and takes GiftSendRequest, which differs from the request type used by
     * sendUpgradedGift.
     */
    fun sendGift(
        personId: Long,
        groupId: Long,
        request: GiftSendRequest
    ): Single<GiftSendResponse>

    fun getUpgradedGifts(personId: Long, groupId: Long): Single<UpgradedGiftTypesResponse>
    fun sendUpgradedGift(
        personId: Long,
        groupId: Long,
        request: UpgradedGiftSendRequest
    ): Single<UpgradedGiftSendResponse>
    
    fun getMyGifts(personId: Long, groupId: Long): Single<MyGiftsResponse>
}
