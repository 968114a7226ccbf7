/*
 * Names whose final marks to request: a person id paired with a group id.
 */
package ru.jaltatec.app.ui.main.sections.grades.finalGrades.data

data class FinalMarksRequestData(
    val personId: Long,
    val groupId: Long
)
