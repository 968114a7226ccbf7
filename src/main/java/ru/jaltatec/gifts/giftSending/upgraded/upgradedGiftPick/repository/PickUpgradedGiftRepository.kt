/*
 * Defines how upgraded gift types are fetched for a person and group, delivered once through a
 * Single.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.repository

import io.reactivex.Single

import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.repository.data.UpgradedGiftTypesResponse

interface PickUpgradedGiftRepository {
    fun getGifts(
        personId: Long,
        groupId: Long,
    ): Single<UpgradedGiftTypesResponse>
}
