/*
 * Declares a serializable response holding a location list and a context, both nullable, on top of
 * BaseResponse's shared fields.
 */
package ru.jaltatec.app.core.networking.trackerScreens

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.models.Context
import ru.jaltatec.app.core.networking.models.Location
import ru.jaltatec.app.core.networking.responses.BaseResponse

@Serializable
data class ChildrenLocationHistoryResponse(
    val locations: List<Location>?,
    val context: Context?
) : BaseResponse()
