/*
 * Serializable BaseResponse carrying one upload Task, which must be present when decoding because
 * the field has no default.
 */
package ru.jaltatec.chat.data.responses

import kotlinx.serialization.Serializable

@Serializable
class TaskStateResponse(
    val uploadTask: Task
) : BaseResponse()
