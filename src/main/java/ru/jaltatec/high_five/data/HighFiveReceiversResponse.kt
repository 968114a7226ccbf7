/*
 * Serializable response holding an optional receivers list, which stays null when the payload
 * omits it.
 */
package ru.jaltatec.high_five.data

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.BaseResponse

@Serializable
data class HighFiveReceiversResponse(
    val receivers: List<ContextPerson>? = null
) : BaseResponse(), java.io.Serializable
