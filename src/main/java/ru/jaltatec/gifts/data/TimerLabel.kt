/*
 * Holds a timer's finish moment. It needs a custom serializer because kotlinx serialization has no
 * built-in OffsetDateTime support.
 */
package ru.jaltatec.gifts.data

import java.time.OffsetDateTime
import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.customSerializers.OffsetDateTimeSerializer

@Serializable
data class TimerLabel(
    @Serializable(with = OffsetDateTimeSerializer::class)
    val finishDate: OffsetDateTime
) : java.io.Serializable
