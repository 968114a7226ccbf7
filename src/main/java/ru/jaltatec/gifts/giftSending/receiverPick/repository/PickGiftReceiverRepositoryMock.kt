/*
 * Serves made-up receivers in place of the network. It builds a fresh list on every call and emits
 * it after a one-second delay. The delay imitates a request's latency, so loading states can be
 * exercised. Both ids are ignored.
 */
package ru.jaltatec.gifts.giftSending.receiverPick.repository

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ru.jaltatec.core.networking.PersonImage
import ru.jaltatec.gifts.data.Person
import ru.jaltatec.gifts.giftSending.receiverPick.repository.data.GiftReceiversResponse

class PickGiftReceiverRepositoryMock: PickGiftReceiverRepository {
    override fun getGiftReceivers(
        personId: Long,
        groupId: Long
    ): Single<GiftReceiversResponse> {

        // The range 0..30 is inclusive, so 31 people with ids 0 to 30 are made, each with names
        // drawn anew per call.
        val mockReceivers = (0..30).map { getMockPerson(id = it) }

        return Single
            .just(
                GiftReceiversResponse(mockReceivers)
            )
            .delay(1L, TimeUnit.SECONDS, Schedulers.io())
    }


    private fun getMockPerson(id: Int = 0): Person {
        val randomName = getRandomName()
        val randomLastName = getRandomLastName()
        return Person(
            id = id.toLong(),
            image = PersonImage(
                url = "https://cdn-icons-png.flaticon.com/512/9584/9584876.png",
                stub = randomName.first().toString() + randomLastName.first().toString(),
                backgroundColor = "#FFFFFF"
            ),
            name = randomName + " " + randomLastName
        )
    }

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
            "Тестов",
            "Примеров",
            "Образцов",
            "Макетов",
            "Пробников",
            "Шаблонский",
            "Черновиков",
            "Заготовкин",
        ).random()
    }

}
