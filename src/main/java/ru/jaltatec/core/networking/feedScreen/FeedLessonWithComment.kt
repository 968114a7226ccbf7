/*
 * A lesson entry for the feed that kotlinx.serialization can read and write, with its start and
 * end times handled by a custom OffsetDateTime serializer; it also implements
 * java.io.Serializable.
 */
package ru.jaltatec.core.networking.feedScreen

import java.time.OffsetDateTime

import kotlinx.serialization.Serializable

import ru.jaltatec.core.networking.customSerializers.OffsetDateTimeSerializer
import ru.jaltatec.core.networking.models.Hours
import ru.jaltatec.core.networking.models.LessonComment
import ru.jaltatec.core.networking.models.Subject

/**
 * Every field is nullable with a null default, so a payload missing any key still decodes, and an
 * absent isCanceled stays null rather than false.
 */
@Serializable
data class FeedLessonWithComment(
    var id: Long? = null,
    var number: Int? = null,
    var place: String? = null,
    @Serializable(with = OffsetDateTimeSerializer::class)
    var startTime: OffsetDateTime? = null,
    @Serializable(with = OffsetDateTimeSerializer::class)
    var endTime: OffsetDateTime? = null,
    var hours: Hours? = null,
    var subject: Subject? = null,
    var comment: LessonComment? = null,
    var isCanceled: Boolean? = null,
) : java.io.Serializable
