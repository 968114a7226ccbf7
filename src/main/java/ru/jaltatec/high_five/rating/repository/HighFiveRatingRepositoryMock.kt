/*
 * Returns a locally generated rating response in place of a network call. The companion init block
 * builds the response once from random counts, colours and ranking entries. getRating hands back
 * that same instance whatever the arguments, so the random values stay fixed for the life of the
 * process. Helper functions build single ranking entries and colour strings.
 */
package ru.jaltatec.high_five.rating.repository

import io.reactivex.Single

import kotlin.random.Random

import ru.jaltatec.core.networking.PersonImage
import ru.jaltatec.high_five.rating.repository.data.HighFiveRatingResponse
import ru.jaltatec.high_five.rating.repository.data.Rating
import ru.jaltatec.high_five.renewal.rating.repository.data.HighFiveNotReceived
import ru.jaltatec.high_five.renewal.rating.repository.data.HighFiveWidget
import ru.jaltatec.high_five.renewal.rating.repository.data.RankingPlace
import ru.jaltatec.high_five.renewal.rating.repository.data.ReceivedHighFives
import ru.jaltatec.high_five.renewal.rating.repository.data.Screen

class HighFiveRatingRepositoryMock : HighFiveRatingRepository {
    override fun getRating(personId: Long, groupId: Long): Single<HighFiveRatingResponse> =
        Single.just(mockResponse)

    companion object {

        val mockResponse: HighFiveRatingResponse

        // Declared above init so it is already set when init and screenMock read it, because
        // companion properties initialize in textual order.
        private val personImageMock = PersonImage(
            url = "https://cdn-icons-png.flaticon.com/512/9584/9584876.png",
            stub = "АА",
            backgroundColor = "#FFFFFF"
        )

        init {
            val highFiveNotReceived: HighFiveNotReceived = HighFiveNotReceived(
                title = "Пока тебе\nне дали пять",
                text = "Попроси друзей поддержать тебя, чтобы подняться в рейтинге!",
                screen = screenMock
            )
            val receivedHighFives = ReceivedHighFives(
                personImage = personImageMock,
                text = "Тебе дали пять 4\nоднокласcника!",
                highFiveSenders = (0..3).map { personImageMock },
                latestSendersCount = (1..20).random(),
                receivedHighFivesCount = (1..20).random(),
                screen = screenMock
            )

            val widget: HighFiveWidget = HighFiveWidget(
                highFiveNotReceived = highFiveNotReceived,
                receivedHighFives = receivedHighFives
            )

            // Builds 29 entries numbered 1 to 29, then reorders them by scalePercent from high to
            // low, so the index field no longer follows list position.
            val rankingPlaces = (1..29)
                .map {
                    getRankingPlaceMock(it)
                }
                .sortedByDescending { it.scalePercent }

            val rating: Rating = Rating(
                title = "Рейтинг класса",
                rankingPlaces = rankingPlaces,
                surveyLink = "https://diary.example/"
            )
            mockResponse = HighFiveRatingResponse(
                highFiveWidget = widget,
                rating = rating
            )
        }


        private fun getRankingPlaceMock(index: Int): RankingPlace {
            val initials = "${(1..11).random()}${('А'..'Я').random()}"
            val personImageMock = PersonImage(
                url = listOf("https://cdn-icons-png.flaticon.com/512/9584/9584876.png", null).random(),
                stub = "${('А'..'Я').random()}${('А'..'Я').random()}",
                backgroundColor = getRandomHex()
            )
            val positiveMarks = (1..20).random()
            val trendMark = listOf("+1 место", "-1 место", null).random()
            // nextInt(70) yields 0..69, so scalePercent falls in 30..99; a draw of 12, for
            // example, becomes 42.
            val scalePercent = Random.nextInt(100 - 30) + 30
            val trend = RankingPlace.Trend.entries.random()
            // True for draws 71..99, which is 29 of 100 values, so any number of entries,
            // including none, can be marked as the current user.
            val isCurrentUser: Boolean = Random.nextInt(100) > 70
            return RankingPlace(
                index,
                initials,
                personImageMock,
                positiveMarks,
                trendMark,
                trend,
                isCurrentUser,
                scalePercent
            )
        }

        private fun getRandomHex(): String {
            val r = Random.nextInt(256)
            val g = Random.nextInt(256)
            val b = Random.nextInt(256)

            // Writes a fixed FF, then each channel as two uppercase hex digits; r=10, g=255, b=0
            // gives "#FF0AFF00".
            return "#FF%02X%02X%02X".format(r, g, b)
        }

        // A getter with no backing field, so init can read it even though it is declared later.
        // Each access builds a new Screen with receivedHighFivesCount from 0 to 3.
        val screenMock: Screen
            get() = Screen(
                personImage = personImageMock,
                title = "Олег ждёт вашей поддержки!",
                text = "Помогите занять первое место в классе!",
                sharingText = "sharingText",
                place = 1,
                receivedHighFivesCount = Random.nextInt(4)
            )

    }
}
