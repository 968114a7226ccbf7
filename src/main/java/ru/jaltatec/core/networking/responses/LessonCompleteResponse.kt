/*
 * Serializable lesson-completion response where every field defaults to null, so missing fields
 * decode without error.
 */
package ru.jaltatec.core.networking.responses

import java.time.OffsetDateTime
import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.core.networking.customSerializers.OffsetDateTimeSerializer

/**
 * date needs OffsetDateTimeSerializer because kotlinx.serialization has no built-in OffsetDateTime
 * serializer.
 */
@Serializable
data class LessonCompleteResponse(
    val lessonId: Long? = null,
    val completed: Boolean? = null,
    @Serializable(with = OffsetDateTimeSerializer::class)
    val date: OffsetDateTime? = null
) : BaseResponse()
