/*
 * Implements the gift lookup by passing both ids straight to the API, unchanged.
 */
package ru.jaltatec.gifts.giftSending.giftPick.repository

import io.reactivex.Single
import ru.jaltatec.gifts.GiftsApi
import ru.jaltatec.gifts.giftSending.giftPick.repository.data.GiftTypesResponse

class PickGiftRepositoryImpl(val api: GiftsApi) : PickGiftRepository {
    override fun getGifts(personId: Long, groupId: Long): Single<GiftTypesResponse> {
        // There is no caching or mapping, so whatever the API's Single emits, including errors,
        // reaches subscribers as is.
        return api.getGifts(personId, groupId)
    }
}
