/*
 * Holds the type name of one important work in a lesson.
 */
package ru.jaltatec.app.core.networking.responses

data class LessonImportantWork(
    val workTypeName: String
)
