/*
 * Serializable response model that adds a required list of Tumbler settings to BaseResponse.
 */
package ru.jaltatec.core.networking.profileScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.core.networking.models.Tumbler

@Serializable
data class PushSettingsResponse(
    val settings: List<Tumbler>
) : BaseResponse()
