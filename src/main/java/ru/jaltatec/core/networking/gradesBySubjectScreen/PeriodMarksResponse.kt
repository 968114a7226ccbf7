/*
 * Decoded kotlinx.serialization payload of period marks; every field defaults to null, so any
 * missing JSON key still decodes.
 */
package ru.jaltatec.core.networking.gradesBySubjectScreen

import kotlinx.serialization.Serializable

@Serializable
data class PeriodMarksResponse(
    val periods: List<Period>? = null,
    val periodSubjectMarks: List<PeriodSubjectMarks>? = null,
    val goToPaywallButton: GoToPaywallButton? = null,
    val surveyLink: String? = null,
    val rating: PeriodMarksRatingWidget? = null,
)
