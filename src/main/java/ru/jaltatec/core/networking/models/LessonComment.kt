/*
 * Models a serializable lesson comment whose author, date and text may each be null.
 */
package ru.jaltatec.core.networking.models

import java.time.OffsetDateTime
import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.customSerializers.OffsetDateTimeSerializer

@Serializable
data class LessonComment(
    val author: LessonTeacher?,
    @Serializable(with = OffsetDateTimeSerializer::class)
    val date: OffsetDateTime?,
    val text: String?,
)
