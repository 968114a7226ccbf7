/*
 * Maps java.time.LocalDate to and from a JSON string in ISO_LOCAL_DATE form: serialize formats the
 * date, deserialize parses it back, and a parse failure reaches the caller as a kotlinx
 * SerializationException instead of a java.time exception.
 */
package ru.jaltatec.core.networking.customSerializers

import java.time.LocalDate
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
 * The API sends LocalDate values as ISO-8601 strings, e.g. "2024-09-02".
 */
object LocalDateSerializer : KSerializer<LocalDate> {
    /**
     * ISO_LOCAL_DATE needs a two-digit month and day, so "2024-9-2" fails to parse.
     */
    private val formatter = DateTimeFormatter.ISO_LOCAL_DATE

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("ru.jaltatec.core.networking.customSerializers.LocalDate", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: LocalDate) {
        encoder.encodeString(formatter.format(value))
    }

    override fun deserialize(decoder: Decoder): LocalDate {
        val string = decoder.decodeString()
        return try {
            LocalDate.parse(string, formatter)
        } catch (e: DateTimeParseException) {
            // Keeps the rejected input in the message and the parse error as the cause.
            throw SerializationException("Invalid LocalDate '$string'", e)
        }
    }
}
