package ru.jaltatec.core.networking.gradesBySubjectScreen

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a payload may omit any key.
 */
@Serializable
data class StudyYear(
    val calendarStudyYear: String? = null,
    val bottomSheetStudyYear: String? = null,
    val groupId: Long? = null,
    val period: Period? = null
) : java.io.Serializable {
    // Serialized, but kept out of equals, hashCode, toString and copy
    var isCurrent: Boolean = false
}
