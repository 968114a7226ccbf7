package ru.jaltatec.periodresults.view

import kotlinx.serialization.Serializable

/**
 * Sealed, so subtypes serialize polymorphically with a type discriminator.
 */
@Serializable
sealed interface PeriodResultItem {
    val sharingText: String?
    val itemId: Long

    /**
     * Later changes to title or surveyLink change hashCode, but itemId keeps its first value.
     */
    @Serializable
    data class SurveyEvent(
        var title: String? = null,
        var surveyLink: String,
        override val sharingText: String?
    ) : PeriodResultItem {
        // Fixed at construction from the initial contents; serialized, and kept as-is when decoded
        override val itemId: Long = hashCode().toLong()
    }
}
