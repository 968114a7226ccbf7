package ru.jaltatec.gifts.myGifts.repository

import io.reactivex.Single

import ru.jaltatec.gifts.GiftsApi
import ru.jaltatec.gifts.myGifts.repository.data.MyGiftsResponse

/**
 * Forwards each request straight to the network API, keeping no state, cache or transformation of
 * its own.
 */
class MyGiftsRepositoryImpl(val api: GiftsApi) : MyGiftsRepository {

    override fun getMyGifts(personId: Long, groupId: Long): Single<MyGiftsResponse> =
        api.getMyGifts(personId, groupId)
}
