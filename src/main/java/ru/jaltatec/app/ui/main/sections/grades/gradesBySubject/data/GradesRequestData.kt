/*
 * Bundles the person, group and period ids that one grades request needs.
 */
package ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.data

data class GradesRequestData(
    val personId: Long,
    val groupId: Long,
    val periodId: Long
)
