/*
 * Maps java.time.LocalDateTime to and from a JSON string in ISO_LOCAL_DATE_TIME form, with no
 * offset or zone; deserialize rethrows a parse failure as SerializationException with the input in
 * its message.
 */
package ru.jaltatec.core.networking.customSerializers

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The API sends LocalDateTime values as ISO-8601 strings, e.g. "2024-09-02T08:30:00".
 */
object LocalDateTimeSerializer : KSerializer<LocalDateTime> {
    /**
     * Seconds are optional on input, so "2024-09-02T08:30" parses; on output seconds are always
     * written, and fractional seconds only when they are non-zero.
     */
    private val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("ru.jaltatec.core.networking.customSerializers.LocalDateTime", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: LocalDateTime) {
        encoder.encodeString(formatter.format(value))
    }

    override fun deserialize(decoder: Decoder): LocalDateTime {
        val string = decoder.decodeString()
        return try {
            // Trailing text such as an offset "+03:00" is not part of this format and fails.
            LocalDateTime.parse(string, formatter)
        } catch (e: DateTimeParseException) {
            throw SerializationException("Invalid LocalDateTime '$string'", e)
        }
    }
}
