/*
 * Wraps a non-null list of Tumbler push settings in a BaseResponse.
 */
package ru.jaltatec.app.core.networking.responses

import ru.jaltatec.app.core.networking.models.Tumbler

data class PushSettingsResponse(
    val settings: List<Tumbler>
): BaseResponse()
