/*
 * Serializable upload reply whose taskId defaults to null when absent.
 */
package ru.jaltatec.core.networking.responses

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.BaseResponse

@Serializable
data class UploadResponse(val taskId: String? = null) : BaseResponse()
