/*
 * Maps java.time.OffsetDateTime to and from a JSON string in ISO_OFFSET_DATE_TIME form, keeping
 * the sender's offset instead of converting to UTC; deserialize rethrows a parse failure as
 * SerializationException.
 */
package ru.jaltatec.core.networking.customSerializers

import java.time.OffsetDateTime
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
 * The API sends OffsetDateTime values as ISO-8601 strings, e.g. "2024-09-02T08:30:00+03:00".
 */
object OffsetDateTimeSerializer : KSerializer<OffsetDateTime> {
    /**
     * The offset is required, so "2024-09-02T08:30:00" without one fails; a zero offset is written
     * as "Z".
     */
    private val formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("ru.jaltatec.core.networking.customSerializers.OffsetDateTime", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: OffsetDateTime) {
        encoder.encodeString(formatter.format(value))
    }

    override fun deserialize(decoder: Decoder): OffsetDateTime {
        val string = decoder.decodeString()
        return try {
            // Two values for the same instant with different offsets stay unequal after decoding,
            // since the offset is kept.
            OffsetDateTime.parse(string, formatter)
        } catch (e: DateTimeParseException) {
            throw SerializationException("Invalid OffsetDateTime '$string'", e)
        }
    }
}
