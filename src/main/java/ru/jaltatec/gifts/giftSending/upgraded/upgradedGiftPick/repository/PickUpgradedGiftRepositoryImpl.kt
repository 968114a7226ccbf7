/*
 * Serves upgraded gifts by passing personId and groupId unchanged to GiftsApi; threading, errors
 * and parsing come entirely from the API's Single.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.repository

import io.reactivex.Single

import ru.jaltatec.gifts.GiftsApi
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.repository.data.UpgradedGiftTypesResponse

class PickUpgradedGiftRepositoryImpl(
    val api: GiftsApi,
) : PickUpgradedGiftRepository {
    override fun getGifts(
        personId: Long,
        groupId: Long,
    ): Single<UpgradedGiftTypesResponse> {
        return api.getUpgradedGifts(personId, groupId)
    }
}
