/*
 * Abstract serializable base for assistant events, holding a mutable new flag, date and subject
 * for subclasses.
 */
package ru.jaltatec.app.core.networking.assistantScreen

import java.time.OffsetDateTime
import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.customSerializers.OffsetDateTimeSerializer

/**
 * Every property defaults to null, so subclasses may pass none; date needs
 * OffsetDateTimeSerializer.
 */
@Serializable
abstract class AssistantEvent(
    var isNew: Boolean? = null,

    @Serializable(with = OffsetDateTimeSerializer::class)
    var date: OffsetDateTime? = null,
    var subject: AssistantSubject? = null
)
