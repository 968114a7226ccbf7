/*
 * Decodable BaseResponse carrying a list of Tumbler entries.
 */
package ru.jaltatec.app.core.networking.profileScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.models.Tumbler
import ru.jaltatec.app.core.networking.responses.BaseResponse

/**
 * settings has no default and is non-nullable, so a missing or null value fails decoding.
 */
@Serializable
data class PushSettingsResponse(
    val settings : List<Tumbler>,
): BaseResponse()
