/*
 * Holds a teacher's name parts and formats them three ways.
 */
package ru.jaltatec.app.core.networking.responses

data class LessonTeacher(
        private val firstName: String?,
        private val middleName: String?,
        private val lastName: String?,
        val avatarUrl: String,
        val role: String
) {
    fun getInitials(): String {
        return "${firstName?.get(0)}${lastName?.get(0)}"
    }
    fun getFullName() = "$lastName $firstName $middleName"
    /**
     * A null first or middle name prints "null.", which replace removes, leaving only the other
     * initial.
     */
    fun getFio() = "$lastName ${firstName?.firstOrNull()}. ${middleName?.firstOrNull()}.".replace("null.", "")
}
