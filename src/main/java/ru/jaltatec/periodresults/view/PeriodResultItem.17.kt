package ru.jaltatec.periodresults.view

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel

@Keep
@Serializable
interface PeriodResultItem {

    /**
     * Данные для События недели. Ожидаемые оценки
     */
    @Keep
    @Serializable
    public data class WeeklyExpectedMarksEvent(
        val subjects: List<Subject>,
    ) : PeriodResultItem {
        /**
         * Данные предмета и оценки в нём
         */
        @Keep
        @Serializable
        data class Subject(
            val name: String? = null,
            val mark: Mark? = null,
        )
    }

    /**
     * Данные для События недели. Количество оценок
     */
    @Keep
    @Serializable
    data class WeeklyMarksCountEvent(
        override val sharingText: String?,
        val title: String? = null,
        val subjects: List<Subject>? = null,
        val additionalSubjectLabel: String? = null,
        override val metadata: MetaData? = null,
    ) : PeriodResultItem, RestrictableDataModel {
        // Defaults to the content hash; serialized only when it differs from it
        override val itemId: Long = hashCode().toLong()
    }

}
