package ru.jaltatec.periodresults.view

import kotlinx.serialization.Serializable

@Serializable
sealed interface PeriodResultItem {

    @Serializable
    data class WeeklyAverageDecreaseEvent(
        override val sharingText: String?,
        val title: String? = null,
        val subjectCard: SubjectCard? = null,
    ) : PeriodResultItem {

        // Not part of the constructor, so copy/equals/hashCode ignore it; defaults to the content hash.
        override val itemId: Long = hashCode().toLong()

        /**
         * Null defaults let decoding succeed when either key is absent.
         */
        @Serializable
        data class Mark(
            val value: String? = null,
            val mood: String? = null,
        )
    }
}
