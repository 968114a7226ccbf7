/*
 * Holds one feed lesson, serializable through kotlinx.serialization, with a custom serializer for
 * both timestamps, and through Java Serializable, and tests whether a moment falls within the
 * lesson.
 */
package ru.jaltatec.core.networking.feedScreen

import java.io.Serializable
import java.time.OffsetDateTime
import kotlinx.serialization.Serializable as KSerializable
import ru.jaltatec.core.networking.customSerializers.OffsetDateTimeSerializer
import ru.jaltatec.core.networking.models.Hours
import ru.jaltatec.core.networking.models.Subject

@KSerializable
data class FeedLesson(
    var id: Long? = null,
    var number: Int? = null,
    var place: String? = null,
    @KSerializable(with = OffsetDateTimeSerializer::class)
    var startTime: OffsetDateTime? = null,
    @KSerializable(with = OffsetDateTimeSerializer::class)
    var endTime: OffsetDateTime? = null,
    var hours: Hours? = null,
    var subject: Subject? = null,
    var isCanceled: Boolean? = null
) : Serializable {
    fun proceedsAtTime(time: OffsetDateTime): Boolean {
        if (startTime != null && endTime != null) {
            // Both bounds are exclusive, so for a 9:00–9:45 lesson, 9:00 and 9:45 both give false.
            return startTime!! < time && endTime!! > time
        }
        // A missing start or end time counts as never in progress.
        return false
    }
}
