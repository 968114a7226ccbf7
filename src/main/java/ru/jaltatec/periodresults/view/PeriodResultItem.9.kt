package ru.jaltatec.periodresults.view

import kotlinx.serialization.Serializable

@Serializable
interface PeriodResultItem {

    val itemId: Long

    val sharingText: String?

    @Serializable
    data class MostHomeworksEvent(
        var title: String? = null,
        var subjectName: String? = null,
        var homeworks: List<Homeworks>? = null,
        override val sharingText: String?,
    ) : PeriodResultItem {

        // Taken from hashCode at construction, so equal contents share an id, and later changes to
        // the vars don't update it.
        override val itemId: Long = hashCode().toLong()

        @Serializable
        data class Homeworks(
            var description: String? = null,
            var isCompleted: Boolean? = null,
        )
    }
}
