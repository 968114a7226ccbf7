/*
 * Holds the single Zone returned in a reply and adds it to the fields inherited from BaseResponse,
 * for kotlinx.serialization.
 */
package ru.jaltatec.core.networking.trackerScreens

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.core.networking.models.Zone

@Serializable
data class CreateZoneResponse(
    val zone: Zone,
) : BaseResponse()
