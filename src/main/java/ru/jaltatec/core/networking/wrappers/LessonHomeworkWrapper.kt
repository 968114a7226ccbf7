/*
 * Pairs a homework with the id of its lesson; this class is not serializable.
 */
package ru.jaltatec.core.networking.wrappers

import ru.jaltatec.core.networking.models.HomeWork

data class LessonHomeworkWrapper(
    val lessonId: Long,
    val homework: HomeWork
)
