/*
 * Implements the send contract without a network call, answering with a fixed success screen and
 * payment-result link after a delay. A companion list of randomly named receivers supplies sample
 * people.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.repository

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import ru.jaltatec.core.networking.PersonImage
import ru.jaltatec.gifts.data.Person
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.repository.data.SuccessScreen
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.repository.data.UpgradedGiftSendResponse

class SendUpgradedGiftRepositoryMock: SendUpgradedGiftRepository {
    /**
     * Every parameter is ignored. The response is built eagerly, and delay emits it about two
     * seconds after subscription on an io scheduler thread, so callers that update UI need to
     * switch threads.
     */
    override fun sendGift(
        senderId: Long,
        groupId: Long,
        receiverId: Long,
        giftId: Long,
        text: String,
        hideSender: Boolean,
        email: String?
    ): Single<UpgradedGiftSendResponse> {
        // Simulates network latency
        return Single.just(UpgradedGiftSendResponse(
            SuccessScreen(
                imageUrl = "https://cdn-icons-png.flaticon.com/512/9584/9584876.png",
                title = "Все пучком",
                text = "Вася Получит"
            ),
            "https://gifts.example/gift-payment-result"
        )).delay(2, TimeUnit.SECONDS, Schedulers.io())
    }

    companion object {
        /**
         * Holds 31 persons with ids 0 through 30, since the range is inclusive. Names are drawn
         * once when the companion initializes, so they stay fixed within a process but differ
         * between runs.
         */
        val mockReceivers = (0..30).map { getMockPerson(it) }
        private fun getRandomName(): String {
            return listOf(
                "Андрей", "Александр", "Владимир", "Геннадий", "Дмитрий", "Константин",
                "Максим", "Станислав"
            ).random()
        }
        private fun getRandomLastName(): String {
            return listOf(
                "Иванов", "Петров", "Сидоров", "Кузнецов", "Смирнов",
                "Попов", "Васильев", "Новиков"
            ).random()
        }
        private fun getMockPerson(
            id: Int = 0,
        ): Person {
            val randomName = getRandomName()
            val randomLastName = getRandomLastName()
            // Initials join the first letter of each name: Андрей and Иванов give АИ. The leading
            // empty string makes this string concatenation rather than Char arithmetic.
            val personImage = PersonImage(
                "https://cdn-icons-png.flaticon.com/512/9584/9584876.png",
                "" + randomName.first() + randomLastName.first(),
                "#FFFFFFFF")
            return Person(id.toLong(), personImage, "$randomName $randomLastName")
        }
    }
}
