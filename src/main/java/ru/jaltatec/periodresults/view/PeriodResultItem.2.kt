package ru.jaltatec.periodresults.view

import kotlinx.serialization.Serializable

/**
 * Being sealed, subclasses are encoded and chosen on decode by a class discriminator.
 */
@Serializable
sealed interface PeriodResultItem {

    @Serializable
    data class FirstFiveMarkEvent(
        val averageFirstFiveMark: List<Categories>? = null,
    ) : PeriodResultItem {

        /**
         * Every field defaults to null, so objects missing any key still decode.
         */
        @Serializable
        data class Categories(
            var mood: String? = null,
            var percent: Float? = null,
            var studentCount: Int? = null,
            var markNumber: Int? = null,
            var value: String? = null,
        ) {

            enum class Mood {
                Good,
                Average,
                Bad,
            }
        }
    }
}
