package ru.jaltatec.periodresults.view

import kotlinx.serialization.Serializable

@Serializable
sealed interface PeriodResultItem {

    /**
     * itemId is computed once at construction; reassigning the var fields afterwards does not
     * change it.
     */
    @Serializable
    data class LessonsCountEvent(
        var title: String? = null,
        var lessonsCount: Int? = null,
        var subjectNames: List<String>? = null,
        override val sharingText: String?,
    ) : PeriodResultItem {
        // Kept out of equals/hashCode/copy; defaults to the content hash.
        override val itemId: Long = hashCode().toLong()
    }
}
