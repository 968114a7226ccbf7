/*
 * Holds one lesson comment: nullable author, date and text.
 */
package ru.jaltatec.app.core.networking.responses

data class LessonComment(
        val author: LessonTeacher?,
        val date: Long?,
        val text: String?
)
