/*
 * Holds the time from which a high five becomes available; kotlinx serialization needs the custom
 * serializer because it has no built-in OffsetDateTime support.
 */
package ru.jaltatec.high_five.renewal.rating.repository.data

import java.time.OffsetDateTime
import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.customSerializers.OffsetDateTimeSerializer

@Serializable
data class TimerButton(
    @Serializable(with = OffsetDateTimeSerializer::class)
    var highFiveAvailableFrom: OffsetDateTime? = null
)
