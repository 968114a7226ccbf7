/*
 * Serves fixed demo gift data in place of the network API. The companion object builds the
 * received and sent lists once, using random names and images. After that, every getMyGifts call
 * returns those same lists, whatever ids it is passed, and emits them one second later on the IO
 * scheduler.
 */
package ru.jaltatec.gifts.myGifts.repository

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.random.Random

import ru.jaltatec.core.networking.PersonImage
import ru.jaltatec.core.networking.SferumInfo
import ru.jaltatec.gifts.data.MessengerEntryPoint
import ru.jaltatec.gifts.data.Person
import ru.jaltatec.gifts.data.RecentGift
import ru.jaltatec.gifts.myGifts.repository.data.MyGiftsResponse

class MyGiftsRepositoryMock: MyGiftsRepository {

    companion object {
        /**
         * Indices 0..10 give eleven received gifts, each marked new and carrying a messenger entry
         * point. The day is the index plus ten, so index 0 gives day 10.
         */
        val mockReceivedGifts = (0..10).map {
            RecentGift(
                isNew = true,
                person = getMockPerson(it),
                date = "2025-01-${it + 10}",
                comment = "This is a comment for gift $it",
                imageUrl = getRandomImageUrl(it),
                messengerEntryPoint = MessengerEntryPoint(
                    text = null,
                    sferumChatInfo = SferumInfo(
                        sferumChatUrl = "hgh"
                    )
                )
            )
        }
        /**
         * Ten sent gifts from indices 11..20, with day index+10 (21..30). The image seed is
         * shifted by ten so it differs from the person avatar seed.
         */
        val mockSentGifts = (11..20).map {
            RecentGift(
                person = getMockPerson(it),
                date = "2025-03-${it + 10}",
                comment = "This is a comment for sent gift $it",
                imageUrl = getRandomImageUrl(it + 10)
            )
        }

        /**
         * The avatar URL, the initials and the colour are drawn independently of the gift image.
         * The stub joins the two first letters, for example "И" and "П" give "ИП".
         * nextInt(0xffffff) returns 0..0xfffffe, which is zero-padded to six hex digits, so 255
         * becomes "#0000ff".
         */
        private fun getMockPerson(id: Int = 0): Person {
            val randomName = getRandomName()
            val randomLastName = getRandomLastName()
            return Person(
                id = id.toLong(),
                image = PersonImage(
                    url = getRandomImageUrl(id),
                    stub = randomName.first() + "" + randomLastName.first(),
                    backgroundColor = String.format("#%06x", Random.nextInt(0xffffff))
                ),
                name = "$randomName $randomLastName"
            )
        }

        private fun getRandomName() = listOf(
            "Иван",
            "Пётр",
            "Сергей",
            "Олег",
            "Николай",
            "Павел",
            "Егор",
            "Роман",
        ).random(Random)

        private fun getRandomLastName() = listOf(
            "Петров",
            "Сидоров",
            "Кузнецов",
            "Попов",
            "Васильев",
            "Соколов",
            "Морозов",
            "Новиков"
        ).random(Random)

        /**
         * Picks one of two URLs at random. The second appends number as a query value, so
         * different seeds yield distinct URLs.
         */
        private fun getRandomImageUrl(number: Int = 1) = listOf(
            "https://cdn-icons-png.flaticon.com/512/9584/9584876.png",
            "https://picsum.photos/200?random=$number"
        ).random(random = Random)

    }

    override fun getMyGifts(
        personId: Long,
        groupId: Long,
    ): Single<MyGiftsResponse> = Single.just(
        MyGiftsResponse(
            receivedGifts = mockReceivedGifts,
            sentGifts = mockSentGifts,
            isUpgradedGift = true
        )
    )
    .delay(1, TimeUnit.SECONDS, Schedulers.io())
}
