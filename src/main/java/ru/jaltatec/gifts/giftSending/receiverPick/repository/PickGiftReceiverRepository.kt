/*
 * Declares the one call that loads the people a gift can go to for a given person and group,
 * delivered as an RxJava Single.
 */
package ru.jaltatec.gifts.giftSending.receiverPick.repository

import io.reactivex.Single
import ru.jaltatec.gifts.giftSending.receiverPick.repository.data.GiftReceiversResponse

interface PickGiftReceiverRepository {

    fun getGiftReceivers(personId: Long, groupId: Long): Single<GiftReceiversResponse>

}
