/*
 * Passes receiver requests straight through to GiftsApi.
 */
package ru.jaltatec.gifts.giftSending.receiverPick.repository

import io.reactivex.Single
import ru.jaltatec.gifts.GiftsApi
import ru.jaltatec.gifts.giftSending.receiverPick.repository.data.GiftReceiversResponse

class PickGiftReceiverRepositoryImpl(
    val api: GiftsApi
) : PickGiftReceiverRepository {

    override fun getGiftReceivers(
        personId: Long,
        groupId: Long
    ): Single<GiftReceiversResponse> {
        // The ids are forwarded by name with no mapping, caching or error handling, so the Single
        // and its errors are the API's own.
        return api.getGiftReceivers(
           personId = personId,
            groupId = groupId
        )
    }

}
