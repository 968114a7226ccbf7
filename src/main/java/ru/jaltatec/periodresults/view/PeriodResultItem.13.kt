package ru.jaltatec.periodresults.view

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel

/**
 * Being sealed, a when over PeriodResultItem must cover both event classes.
 */
@Serializable
sealed interface PeriodResultItem {
    
    /**
     * itemId is derived from the data-class hash of sharingText, title and subjectCard, so two
     * events with equal content get the same itemId.
     */
    @Serializable
    data class WeeklyAverageIncreaseEvent(
        val sharingText: String,
        val title: String? = null,
        val subjectCard: SubjectCard? = null
    ): PeriodResultItem {
        /**
         * По умолчанию — хэш элемента.
         */
        val itemId: Long = hashCode().toLong()
    }
    
    @Serializable
    data class WeeklyAverageDecreaseEvent(
        val title: String? = null,
        val subjectCard: SubjectCard? = null,
    ): PeriodResultItem {
        
        /**
         * metadata has no default, unlike name, so it must always be supplied.
         */
        @Serializable
        data class Subject(
            val id: Long,
            val name: String? = null,
            override val metadata: MetaData?
        ): RestrictableDataModel
        
        @Serializable
        data class SubjectCard(
            val subject: Subject? = null,
            val description: String? = null,
            val prevAverageMark: Mark? = null,
            val currentAverageMark: Mark? = null
        )
    }
}
