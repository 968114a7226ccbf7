package ru.jaltatec.periodresults.view

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel

@Serializable
sealed interface PeriodResultItem {

    @Serializable
    data class WeeklyMarksCountEvent(
        override val sharingText: String,
    ) : PeriodResultItem, RestrictableDataModel {
        /**
         * The data-class hash covers only sharingText, so events with equal texts get the same id.
         */
        override val itemId: Long = hashCode().toLong()

        @Serializable
        data class TotalMarks(
            val count: Int? = null,
            val text: String? = null,
        )
    }

    @Serializable
    data class WeeklyProgressEvent(
        override val sharingText: String?,
        val title: String? = null,
        val totalWeeks: Int? = null,
        val elapsedWeeks: Int? = null,
    ) : PeriodResultItem {
        // Defaults to the content hash when not present in the serialized form
        override val itemId: Long = hashCode().toLong()
    }

}
