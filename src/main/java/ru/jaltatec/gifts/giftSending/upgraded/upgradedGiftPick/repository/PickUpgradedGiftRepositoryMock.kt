/*
 * Returns a fixed upgraded-gift response in place of a network call, the same for any personId and
 * groupId, emitted after a one-second delay on the io scheduler and so off the calling thread.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.repository

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.time.OffsetDateTime

import java.util.concurrent.TimeUnit

import ru.jaltatec.gifts.data.TimerLabel
import ru.jaltatec.gifts.data.UpgradedGift
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.repository.data.UpgradedGiftTypesResponse

class PickUpgradedGiftRepositoryMock : PickUpgradedGiftRepository {
    override fun getGifts(
        personId: Long,
        groupId: Long,
    ): Single<UpgradedGiftTypesResponse> {
        return Single.just(
            UpgradedGiftTypesResponse(
                gifts = mockGifts,
                commentMaxLength = 5,
                anonymousSendingAllowed = true,
                emailRegexPattern = "^[^@]+@[^@]+\\.[^@]+$",
                userAgreementUrl = "https://support.example/120-170-172--polzovatelskoe-soglashenie-mobilnogo-prilozheniya/",
                privacyPolicyUrl = "https://support.example/30",
            ),
        ).delay(1, TimeUnit.SECONDS, Schedulers.io())
    }

    companion object {
        /**
         * Built once, when the companion initialises: the range 0..30 gives 31 gifts, and since it
         * starts at 0 each index equals its id; for example, index 4 gets amount "20 руб".
         */
        val mockGifts = (0..30).asSequence().map {
            UpgradedGift(
                id = it.toLong(),
                imageUrl = "https://cdn-icons-png.flaticon.com/512/9584/9584876.png",
            )
        }
            .mapIndexed { index, gift ->
                gift.copy(
                    isFree = index == 0,
                    amount = if (index == 0) {
                        "бесплатно"
                    } else {
                        "${index * 5} руб"
                    },
                    timerLabel = if (index == 0) {
                        // now() is read only once, when the list is created, so gift 0's one-hour
                        // timer counts from that moment rather than from each getGifts call.
                        TimerLabel(OffsetDateTime.now().plusHours(1))
                    } else {
                        null
                    },
                )
            }
            .toList()
    }
}
