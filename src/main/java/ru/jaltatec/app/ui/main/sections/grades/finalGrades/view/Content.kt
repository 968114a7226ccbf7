/*
 * Holds what the final grades screen shows: optional final marks and an optional paywall button,
 * both null by default.
 */
package ru.jaltatec.app.ui.main.sections.grades.finalGrades.view

import ru.jaltatec.core.networking.gradesBySubjectScreen.GoToPaywallButton
import ru.jaltatec.core.networking.responses.FinalMark

data class Content(
    val finalMarks: List<FinalMark>? = null,
    val goToPaywallButton: GoToPaywallButton? = null
)
