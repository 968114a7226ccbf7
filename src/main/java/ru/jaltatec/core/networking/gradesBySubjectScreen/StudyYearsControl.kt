/*
 * Holds a nullable list of study years that kotlinx.serialization and java.io can both serialize.
 */
package ru.jaltatec.core.networking.gradesBySubjectScreen

import kotlinx.serialization.Serializable

@Serializable
data class StudyYearsControl(
    val studyYears: List<StudyYear>? = null
) : java.io.Serializable
