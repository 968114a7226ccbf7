/*
 * Serves a canned rating response without any network call, for screens that need data offline.
 * The response is built once when the companion object initializes. Its ranking places, group
 * names, colours and counts are randomized at that moment and then stay fixed for the process.
 * Every getRating call returns that same instance, whatever ids it receives.
 */
package ru.jaltatec.high_five.renewal.rating.repository

import io.reactivex.Single
import kotlin.random.Random
import ru.jaltatec.core.networking.PersonImage
import ru.jaltatec.high_five.renewal.rating.repository.data.HighFiveRenewalRatingResponse
import ru.jaltatec.high_five.renewal.rating.repository.data.HighFiveWidget
import ru.jaltatec.high_five.renewal.rating.repository.data.RankingPlace
import ru.jaltatec.high_five.renewal.rating.repository.data.Rating
import ru.jaltatec.high_five.renewal.rating.repository.data.RatingWidget
import ru.jaltatec.high_five.renewal.rating.repository.data.ReceivedHighFives
import ru.jaltatec.high_five.renewal.rating.repository.data.Screen
import ru.jaltatec.high_five.renewal.rating.repository.data.TimerButton

class HighFiveRenewalRatingRepositoryMock : HighFiveRenewalRatingRepository {
    override fun getRating(
        personId: Long,
        groupId: Long
    ): Single<HighFiveRenewalRatingResponse> {
        // Both personId and groupId are ignored, so every caller gets the identical prebuilt
        // object.
        return Single.just(mockResponse)
    }

    companion object {
        /**
         * This must be declared above mockResponse. Companion properties initialize in order, and
         * mockResponse reads this value through getRating.
         */
        private val personImageMock = PersonImage(
            url = "https://cdn-icons-png.flaticon.com/512/9584/9584876.png",
            stub = "АА",
            backgroundColor = "#FFFFFF"
        )

        /**
         * Each getRating call below builds its own random ranking list. Yesterday's copy replaces
         * its list with an empty one, and the three previous ratings differ from each other in
         * date and in their random data.
         */
        val mockResponse = HighFiveRenewalRatingResponse(
            ratingWidget = RatingWidget(
                title = "Рейтинх класса",
                todayRating = getRating(),
                yesterdayRating = getRating().copy(
                    date = "Учора",
                    rankingPlaces = listOf()
                ),
                previousRating = listOf(
                    getRating().copy(date = "Позавчора"),
                    getRating().copy(date = "Давеча"),
                    getRating().copy(date = "Намедни"),
                )
            ),
            timerButton = TimerButton(
                highFiveAvailableFrom = null
            ),
            surveyLink = "https://app.example/"
        )

        /**
         * The place number equals the given position. Group names combine a number from 1 to 11
         * with a random letter. The url is null for roughly half of the entries. scalePercent is
         * nextInt(70) + 30, which gives 30 to 99. isContextPerson is true only for draws 71 to 99,
         * so about 29 in 100.
         */
        private fun getRankingPlaceMock(position: Int) = RankingPlace(
            place = position,
            groupName = "${(1..11).random()}${('А'..'Я').random()}",
            personImage = PersonImage(
                url = listOf("https://cdn-icons-png.flaticon.com/512/9584/9584876.png", null).random(),
                stub = "${('А'..'Я').random()}${('А'..'Я').random()}",
                backgroundColor = getRandomHex()
            ),
            receivedHighFivesCount = (1..20).random(),
            rankingPlaceChange = listOf("+1 место", "-1 место", null).random(),
            scalePercent = Random.nextInt(70) + 30,
            trend = RankingPlace.Trend.entries.random(),
            isContextPerson = Random.nextInt(100) > 70
        )

        /**
         * Produces the fixed "#FF" prefix followed by three two-digit uppercase hex values. For
         * example, red 255, green 0 and blue 16 give "#FFFF0010".
         */
        private fun getRandomHex(): String {
            val red = Random.nextInt(256)
            val green = Random.nextInt(256)
            val blue = Random.nextInt(256)
            return String.format("#FF%02X%02X%02X", red, green, blue)
        }

        /**
         * The result differs on each call: receivedHighFivesCount comes from nextInt(4), so it is
         * 0 to 3.
         */
        fun getScreenMock() = Screen(
            personImage = personImageMock,
            title = "Олег ждёт вашей поддержки!",
            text = "Помогите занять первое место в классе!",
            sharingText = "sharingText",
            place = 1,
            receivedHighFivesCount = Random.nextInt(4)
        )

        /**
         * Builds a fresh Rating with 29 ranking places for positions 1 to 29. They are sorted by
         * scalePercent from high to low, so the place numbers no longer run in list order. The
         * sender list always has 4 entries, while the received count is fixed at 8.
         */
        private fun getRating(): Rating {
            return Rating(
                date = "Сейдень",
                highFiveWidget = HighFiveWidget(
                    receivedHighFives = ReceivedHighFives(
                        personImage = personImageMock,
                        receivedHighFivesCount = 8,
                        text = "Тебе дали пять 4\nоднокласcника!",
                        highFiveSenders = List(4){ personImageMock },
                        latestSendersCount = (1..20).random(),
                        place = (1..20).random(),
                        screen = getScreenMock()
                    )
                ),
                rankingPlaces = (1..29).map(Companion::getRankingPlaceMock).sortedByDescending { it.scalePercent }
            )
        }
    }
}
