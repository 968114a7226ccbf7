/*
 * Holds one day of a serialized day book, with helpers that summarize its lessons' homework and
 * marks.
 */
package ru.jaltatec.app.core.networking.models

import java.time.OffsetDateTime

import kotlinx.serialization.Serializable

import ru.jaltatec.app.core.networking.customSerializers.OffsetDateTimeSerializer

@Serializable
data class DayBookDay(
    @Serializable(with = OffsetDateTimeSerializer::class)
    var date: OffsetDateTime? = null,
    val hasImportantWork: Boolean = false,

    var dayHomeworksProgress: DayHomeWorksProgress? = null,

    var lessons: List<DaybookLesson>? = null,
    var messengerEntryPoint: MessengerEntryPoint? = null
) {
    /**
     * False when lessons is null or no lesson reports homework.
     */
    fun hasHomeWorks(): Boolean {
        return lessons?.filter { it.homeWorkExists() }?.size?.let { it > 0 } ?: false
    }

    fun hasMarks(): Boolean {
        return lessons
            ?.filter {it.hasMarks()}?.size?.let { it > 0 } ?: false
    }

    /**
     * Keeps homework whose isCompleted is exactly true, so a null flag counts as incomplete; null
     * lessons give an empty list.
     */
    fun getCompletedHomeworks(): List<HomeWork> {
        return lessons?.mapNotNull { it.homework }?.filter { it.isCompleted == true } ?: listOf()
    }
}
