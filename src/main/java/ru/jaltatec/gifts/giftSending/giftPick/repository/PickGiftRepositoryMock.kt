/*
 * Serves a fixed, fake gift list instead of network data. It ignores both ids and emits after a
 * one-second delay on the io scheduler.
 */
package ru.jaltatec.gifts.giftSending.giftPick.repository

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.time.OffsetDateTime
import java.util.concurrent.TimeUnit
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.gifts.data.Gift
import ru.jaltatec.gifts.data.TimerLabel
import ru.jaltatec.gifts.giftSending.giftPick.repository.data.GiftTypesResponse

class PickGiftRepositoryMock : PickGiftRepository {
    override fun getGifts(personId: Long, groupId: Long): Single<GiftTypesResponse> {
        // The comment limit of 5 and the allowance of anonymous sending are the same on every
        // call.
        return Single
            .just(GiftTypesResponse(mockGifts, 5, true))
            .delay(1, TimeUnit.SECONDS, Schedulers.io())
    }

    companion object {
        /**
         * Built once, when the companion loads. It holds 31 gifts, ids 0 to 30, sharing one icon,
         * and the copy overwrites the random metadata flag: only index 0 gets a label and a timer
         * one hour after that load, and indexes above 2 get true.
         */
        val mockGifts = (0..30)
            .map { Gift(it.toLong(), "https://cdn-icons-png.flaticon.com/512/9584/9584876.png", metadata = MetaData(listOf(true, false).random())) }
            .mapIndexed { index, gift ->
                gift.copy(label = if (index == 0) "\u0431\u0435\u0441\u043f\u043b\u0430\u0442\u043d\u043e" else null, timerLabel = if (index == 0) TimerLabel(OffsetDateTime.now().plusHours(1)) else null, metadata = MetaData(index > 2))
            }
    }
}
