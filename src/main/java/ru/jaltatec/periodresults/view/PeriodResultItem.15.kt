package ru.jaltatec.periodresults.view

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel

@Serializable
sealed interface PeriodResultItem {

    @Serializable
    data class WeeklyAverageIncreaseEvent(
        val subjects: List<SubjectCard>? = null,
        val title: String? = null,
    ) : PeriodResultItem {

        /**
         * metadata has no default, so decoding needs it present in the JSON, even as null.
         */
        @Serializable
        data class Subject(
            val id: Long,
            val name: String? = null,
            override val metadata: MetaData?,
        ) : RestrictableDataModel

        @Serializable
        data class SubjectCard(
            val subject: Subject? = null,
            val description: String? = null,
            val prevAverageMark: Mark? = null,
            val currentAverageMark: Mark? = null,
        )
    }

    /**
     * itemId is the hash of the constructor fields taken at construction, so events with equal
     * contents share an id and any field change gives a new one.
     */
    @Serializable
    data class WeeklyExpectedMarksEvent(
        val sharingText: String,
        val title: String? = null,
        val additionalSubjectLabel: String? = null,
        val subjects: List<Subject>? = null,
    ) : PeriodResultItem {
        // Falls back to the event's own hash when no id is given.
        val itemId: Long = hashCode().toLong()
    }
}
