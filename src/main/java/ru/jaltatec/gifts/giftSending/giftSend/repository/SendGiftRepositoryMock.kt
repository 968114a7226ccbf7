/*
 * Implements the gift-sending repository without a network. sendGift answers with one fixed
 * response after a delay, and the companion object builds a list of invented receivers from random
 * first and last names.
 */
package ru.jaltatec.gifts.giftSending.giftSend.repository

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ru.jaltatec.core.networking.PersonImage
import ru.jaltatec.gifts.data.Person
import ru.jaltatec.gifts.giftSending.giftSend.repository.data.GiftSendResponse

class SendGiftRepositoryMock : SendGiftRepository {

    override fun sendGift(
        senderId: Long,
        groupId: Long,
        receiverId: Long,
        giftId: Long,
        text: String,
        hideSender: Boolean
    ): Single<GiftSendResponse> {
       // Every argument is ignored. The delay runs on the io scheduler, so the response is emitted
       // on an io thread two seconds after subscription.
       return Single.just(
            GiftSendResponse(
                "https://cdn-icons-png.flaticon.com/512/9584/9584876.png",
                "Все пучком",
                "Вася Получит"
            )
        ).delay(2, TimeUnit.SECONDS, Schedulers.io())
    }

    companion object {

        private fun getRandomName(): String {
            return listOf(
                "Андрей",
                "Александр",
                "Владимир",
                "Геннадий",
                "Дмитрий",
                "Константин",
                "Максим",
                "Станислав",
            ).random()
        }

        private fun getRandomLastName(): String {
            return listOf(
                "Сидоров",
                "Кузнецов",
                "Попов",
                "Соколов",
                "Лебедев",
                "Козлов",
                "Новиков",
                "Морозов",
            ).random()
        }

        /**
         * The id becomes the Person id, and a new name pair is drawn on each call, so equal ids
         * can get different names.
         */
        private fun getMockPerson(id: Int = 0): Person {
            val randomName = getRandomName()
            val randomLastName = getRandomLastName()
            // The initials join the first letter of each part, so Андрей Попов gives АП.
            return Person(
                id.toLong(),
                PersonImage(
                    "https://cdn-icons-png.flaticon.com/512/9584/9584876.png",
                    randomName.first().toString() + randomLastName.first(),
                    "#FFFFFFFF", // Белый
                ),
                "$randomName $randomLastName"
            )
        }

        /**
         * The range 0..30 is inclusive, giving 31 persons with ids 0 to 30, built once when the
         * companion object is initialised.
         */
        val mockReceivers = (0..30).map { getMockPerson(it) }
    }
}
