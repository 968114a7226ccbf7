/*
 * Serializable week record whose two date fields go through OffsetDateTimeSerializer, with a
 * completed-homework total derived from its days.
 */
package ru.jaltatec.core.networking.models

import java.time.OffsetDateTime
import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.customSerializers.OffsetDateTimeSerializer

@Serializable
data class Week(
    val id: String?,
    @Serializable(with = OffsetDateTimeSerializer::class)
    val firstWeekDayDate: OffsetDateTime?,
    @Serializable(with = OffsetDateTimeSerializer::class)
    val lastWeekDayDate: OffsetDateTime?,
    val homeworksCount: Int?,
    val days: List<DayBookDay>? = null,
) {
    fun getCompletedHomeworksCount(): Int? {
        // Null when days is absent, which is the default, and 0 for an empty list.
        return days?.sumOf { it.completedHomeworks.size }
    }
}
