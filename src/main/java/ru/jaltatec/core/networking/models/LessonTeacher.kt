/*
 * Serializable teacher record that builds display names from private name parts.
 */
package ru.jaltatec.core.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class LessonTeacher(
    private val firstName: String?,
    private val middleName: String?,
    private val lastName: String?,

    val avatarUrl: String?,
    val role: String?
) {
    val fullName: String get() = "$lastName $firstName $middleName"
    val initials: String get() = "${firstName?.take(1).orEmpty()}${lastName?.take(1).orEmpty()}"
    /**
     * A null first or middle name renders as "null." and is stripped, e.g. Ivanov, Petr, null
     * gives "Ivanov P. ".
     */
    val fio: String get() = "$lastName ${firstName?.firstOrNull()}. ${middleName?.firstOrNull()}.".replace("null.","")
}
