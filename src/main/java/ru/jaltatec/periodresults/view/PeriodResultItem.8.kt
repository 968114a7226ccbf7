package ru.jaltatec.periodresults.view

import kotlinx.serialization.Serializable
import ru.jaltatec.periodresults.data.PeriodResultsMark

@Serializable
sealed interface PeriodResultItem {

    /**
     * Recomputed from hashCode on every read, so a data class with var fields gets a different id
     * once any of them changes.
     */
    val itemId: Long get() = hashCode().toLong()
    val sharingText: String?

    // Percentage-of-marks event data with its editable fields.
    @Serializable
    data class MarksPercentageEvent(
        var title: String? = null,
        var totalMarksCount: Int? = null,
        var totalMarksText: String? = null,
        var marks: List<PeriodResultsMark>? = null,
        var periodId: Long?,
        var periodMarksButtonText: String? = null,
        override val sharingText: String?
    ) : PeriodResultItem {

        // Taken from the content hash once the fields above are set.
        override val itemId: Long = hashCode().toLong()
    }
}
