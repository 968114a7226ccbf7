/*
 * Holds the person, group and period ids for a grades request.
 */
package ru.jaltatec.app.ui.main.sections.grades.data

data class GradesRequestData(
    val personId: Long,
    val groupId: Long,
    val periodId: Long
)
