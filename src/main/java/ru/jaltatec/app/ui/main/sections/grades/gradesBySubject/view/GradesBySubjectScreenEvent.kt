/*
 * Lists the inputs the grades-by-subject screen accepts: a refresh, an action-invoked notice, and
 * clicks on a period or a subject card.
 */
package ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.view

import ru.jaltatec.core.networking.gradesBySubjectScreen.Period
import ru.jaltatec.core.networking.models.Subject

sealed class GradesBySubjectScreenEvent {

    data object Refresh : GradesBySubjectScreenEvent()

    data object ActionInvoked : GradesBySubjectScreenEvent()

    data class PeriodCLicked(val period: Period) : GradesBySubjectScreenEvent()
    data class CardClicked(val subject: Subject) : GradesBySubjectScreenEvent()
}
