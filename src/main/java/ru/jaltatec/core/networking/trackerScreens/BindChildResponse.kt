/*
 * Serializable response type that extends BaseResponse with one nullable code string.
 */
package ru.jaltatec.core.networking.trackerScreens

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.BaseResponse

@Serializable
data class BindChildResponse(
    val code: String?,
) : BaseResponse()
