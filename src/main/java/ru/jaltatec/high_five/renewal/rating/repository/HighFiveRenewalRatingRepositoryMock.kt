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

/**
 * Ignores personId and groupId and always returns the same prebuilt response.
 */
class HighFiveRenewalRatingRepositoryMock : HighFiveRenewalRatingRepository {
    override fun getRating(
        personId: Long,
        groupId: Long
    ): Single<HighFiveRenewalRatingResponse> {
        // Emits at once. mockResponse is built once, so its random values stay fixed after the
        // first access.
        return Single.just(mockResponse)
    }

    companion object {
        /**
         * Must stay declared above mockResponse. getRating reads it while mockResponse is
         * initialised, and a later declaration would still be null then.
         */
        private val personImageMock = PersonImage(
            url = "https://cdn-icons-png.flaticon.com/512/9584/9584876.png",
            initials = "АА",
            color = "#FFFFFF"
        )

        val mockResponse = HighFiveRenewalRatingResponse(
            widget = RatingWidget(
                title = "Рейтинх класса",
                rating = getRating(),
                nextRating = getRating().copy(
                    name = "Учора",
                    list = listOf()
                ),
                list = listOf(
                    getRating().copy(name = "Позавчора"),
                    getRating().copy(name = "Давеча"),
                    getRating().copy(name = "Намедни"),
                )
            ),
            timerButton = TimerButton(
                timer = null
            ),
            iosNotificationButtonUrl = "https://app.example/"
        )

        /**
         * url is null for about half the places. scalePercent falls in 30..99. trendSign is true
         * for 71..99 out of 0..99, about 29%.
         */
        private fun getRankingPlaceMock(position: Int) = RankingPlace(
            position = position,
            name = "${(1..11).random()}${('А'..'Я').random()}",
            personImage = PersonImage(
                url = listOf("https://cdn-icons-png.flaticon.com/512/9584/9584876.png", null).random(),
                initials = "${('А'..'Я').random()}${('А'..'Я').random()}",
                color = getRandomHex()
            ),
            score = (1..20).random(),
            positionChangeText = listOf("+1 место", "-1 место", null).random(),
            scalePercent = Random.nextInt(70) + 30,
            trend = RankingPlace.Trend.entries.random(),
            trendSign = Random.nextInt(100) > 70
        )

        /**
         * Eight hex digits with a leading FF, the ARGB form at full opacity. For example, 255, 0,
         * 16 gives "#FFFF0010".
         */
        private fun getRandomHex(): String {
            val red = Random.nextInt(256)
            val green = Random.nextInt(256)
            val blue = Random.nextInt(256)
            return String.format("#FF%02X%02X%02X", red, green, blue)
        }

        fun getScreenMock() = Screen(
            avatar = personImageMock,
            textTitle = "Олег ждёт вашей поддержки!",
            textDescription = "Помогите занять первое место в классе!",
            sharingText = "sharingText",
            sharingDeeplink = 1,
            fivesAmount = Random.nextInt(4)
        )

        /**
         * Builds 29 places, then orders them by scalePercent descending, so position no longer
         * runs in order.
         */
        private fun getRating(): Rating {
            return Rating(
                name = "Сейдень",
                widget = HighFiveWidget(
                    receivedHighFives = ReceivedHighFives(
                        personImage = personImageMock,
                        fivesLimit = 8,
                        caption = "Тебе дали пять 4\nоднокласcника!",
                        listOfAvatarsWithIcons = List(4){ personImageMock },
                        anonymousReceiversAmount = (1..20).random(),
                        opponentsRatingPosition = (1..20).random(),
                        screen = getScreenMock()
                    )
                ),
                list = (1..29).map(Companion::getRankingPlaceMock).sortedByDescending { it.scalePercent }
            )
        }
    }
}
