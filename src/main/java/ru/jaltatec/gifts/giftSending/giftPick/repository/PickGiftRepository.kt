/*
 * Defines how the gifts a person can pick within a group are loaded, as one Single.
 */
package ru.jaltatec.gifts.giftSending.giftPick.repository

import io.reactivex.Single
import ru.jaltatec.gifts.giftSending.giftPick.repository.data.GiftTypesResponse

interface PickGiftRepository {
    fun getGifts(personId: Long, groupId: Long): Single<GiftTypesResponse>
}
