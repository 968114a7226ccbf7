package ru.jaltatec.periodresults.view

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.ContextPerson

@Serializable
sealed interface PeriodResultItem {
    val itemId: Long
    val sharingText: String?

    @Serializable
    class SubjectCard(
        val title: String? = null,
    )

    @Serializable
    data class TopRatingEvent(
        override val sharingText: String?,
        val title: String? = null,
        val rankingPlaces: List<RankingPlace>? = null,
        val contextPerson: ContextPerson? = null,
    ) : PeriodResultItem {

        // Data class hashCode covers only constructor properties, so events with equal content
        // share an id.
        override val itemId: Long = hashCode().toLong()

        @Serializable
        data class RankingPlace(
            val place: Int? = null,
            val image: String? = null,
            )
    }

    @Serializable
    class WeeklyAverageDecreaseEvent(
        override val sharingText: String,
        val title: String? = null,
        val subjectCard: SubjectCard? = null,
    ): PeriodResultItem {

        /**
         * Not a data class, so hashCode is per instance, and equal-looking events get different
         * ids.
         */
        override val itemId: Long = hashCode().toLong()
    }

}
