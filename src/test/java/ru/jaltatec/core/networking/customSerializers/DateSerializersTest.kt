/*
 * Checks that the three date serializers read API date strings and write them back unchanged, and
 * that badly formed strings fail as SerializationException.
 */
package ru.jaltatec.core.networking.customSerializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class DateSerializersTest {

    /**
     * Quotes wire as a JSON string, decodes it, encodes the value again and needs exactly the same
     * text, so any change of format or precision fails.
     */
    private fun <T> roundTrip(serializer: KSerializer<T>, wire: String) {
        val value = Json.decodeFromString(serializer, "\"$wire\"")
        assertEquals("\"$wire\"", Json.encodeToString(serializer, value))
    }

    @Test
    fun apiDatesParseAndWriteBackTheSame() {
        roundTrip(LocalDateSerializer, "2024-09-02")
        roundTrip(LocalDateTimeSerializer, "2024-09-02T08:30:00")
        roundTrip(OffsetDateTimeSerializer, "2024-09-02T08:30:00+03:00")
    }

    @Test
    fun malformedDatesFailAsSerializationErrors() {
        for ((serializer, wire) in listOf(
            LocalDateSerializer to "02.09.2024",
            LocalDateTimeSerializer to "2024-09-02 08:30",
            OffsetDateTimeSerializer to "2024-09-02T08:30:00"
        )) {
            try {
                Json.decodeFromString(serializer, "\"$wire\"")
                // AssertionError is not a SerializationException, so it escapes the catch and
                // fails the test; so does any other exception type the serializer throws.
                throw AssertionError("$wire was accepted")
            } catch (expected: SerializationException) {
            }
        }
    }
}
