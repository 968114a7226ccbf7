package ru.jaltatec.periodresults.view

import kotlinx.serialization.Serializable

@Serializable
sealed interface PeriodResultItem {

    /**
     * Only constructor properties feed equals and hashCode, so itemId changes whenever
     * sharingText, title or subjectCard changes.
     */
    @Serializable
    data class WeeklyAverageIncreaseEvent(
        override val sharingText: String?,
        val title: String? = null,
        val subjectCard: SubjectCard? = null,
    ) : PeriodResultItem {

        // Derived from the content by default, so equal events share an id
        override val itemId: Long = hashCode().toLong()

        @Serializable
        data class Mark(
            val value: String? = null,
            val mood: String? = null,
        )
    }
    
}
