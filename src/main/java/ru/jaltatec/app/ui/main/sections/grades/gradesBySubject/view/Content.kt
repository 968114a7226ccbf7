/*
 * Carries the data for the grades-by-subject Success state: list items, a paid flag, an optional
 * paid container, the selected period, the period list and an optional survey link.
 */
package ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.view

import ru.jaltatec.core.networking.gradesBySubjectScreen.Period
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodSubjectItem

data class Content(
    val items: List<PeriodSubjectItem>,
    val paid: Boolean,
    val paidContainer: PaidContainer?,
    val selectedPeriod: Period?,
    val periods: List<Period>?,
    val surveyLink: String? = null
) {
    /**
     * Gives text and a padding flag. A null paidContainer means there is none.
     */
    data class PaidContainer(
        val text: String,
        val needPadding: Boolean
    )
}
