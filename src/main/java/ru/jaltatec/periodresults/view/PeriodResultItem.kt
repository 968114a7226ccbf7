package ru.jaltatec.periodresults.view

import kotlinx.serialization.Serializable

@Serializable
sealed interface PeriodResultItem {
    /**
     * FirstFiveMarkEvent computes this once at construction, so later changes to its vars leave it
     * unchanged.
     */
    val itemId: Long
    val sharingText: String?

    @Serializable
    data class FirstFiveMarkEvent(
        var title: String? = null,
        var teacherTitle: String? = null,
        var firstFiveMarkContent: FirstFiveMarkContent? = null,
        override val sharingText: String?
    ) : PeriodResultItem {
        // Defaults to the hash of the event's content
        override val itemId: Long = hashCode().toLong()
    }

}
