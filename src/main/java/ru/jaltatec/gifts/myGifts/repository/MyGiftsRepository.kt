/*
 * Declares the contract for loading a person's gifts within a group asynchronously.
 */
package ru.jaltatec.gifts.myGifts.repository

import io.reactivex.Single

import ru.jaltatec.gifts.myGifts.repository.data.MyGiftsResponse

interface MyGiftsRepository {
    fun getMyGifts(personId: Long, groupId: Long): Single<MyGiftsResponse>
}
