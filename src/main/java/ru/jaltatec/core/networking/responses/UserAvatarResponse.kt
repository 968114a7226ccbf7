/*
 * Serializable reply whose avatar field is required, so decoding fails without it.
 */
package ru.jaltatec.core.networking.responses

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.BaseResponse

@Serializable
data class UserAvatarResponse(val avatar: Avatar) : BaseResponse()
