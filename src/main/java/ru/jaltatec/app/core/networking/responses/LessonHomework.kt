/*
 * Lesson homework with required text and a mutable, non-null completion flag.
 */
package ru.jaltatec.app.core.networking.responses

data class LessonHomework(val text: String, var isCompleted: Boolean)
