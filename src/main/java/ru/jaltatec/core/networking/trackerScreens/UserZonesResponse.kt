/*
 * Serializable response extending BaseResponse with an optional zone list and context person;
 * fields missing from the input fall back to null defaults.
 */
package ru.jaltatec.core.networking.trackerScreens

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.core.networking.ContextPerson
import ru.jaltatec.core.networking.models.Zone

@Serializable
data class UserZonesResponse (
    val zones: List<Zone>? = null,
    val person: ContextPerson? = null
) : BaseResponse()
