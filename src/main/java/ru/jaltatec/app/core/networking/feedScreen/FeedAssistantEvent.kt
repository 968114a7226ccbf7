/*
 * Holds the fields shared by feed assistant events, all mutable, nullable and null by default.
 */
package ru.jaltatec.app.core.networking.feedScreen

import java.time.OffsetDateTime
import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.customSerializers.OffsetDateTimeSerializer

/**
 * Because the class is abstract, only concrete subclasses are serialized; date goes through
 * OffsetDateTimeSerializer.
 */
@Serializable
abstract class FeedAssistantEvent(
    var isNew: Boolean? = null,
    @Serializable(with = OffsetDateTimeSerializer::class)
    var date: OffsetDateTime? = null,
    var subject: FeedAssistantEventSubject? = null
)
