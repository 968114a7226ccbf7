/*
 * Response body reporting a lesson's completion state and its date.
 */
package ru.jaltatec.app.core.networking.responses

data class ScheduleCompleteResponse(
    val lessonId: Long? = null,
    val completed: Boolean? = null,
    val date: Long? = null
): BaseResponse()
