/*
 * Decodes a response with a required list of child location records and an optional retry status.
 */
package ru.jaltatec.app.core.networking.trackerScreens

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.models.ChildLocationInfo
import ru.jaltatec.app.core.networking.responses.BaseResponse

/**
 * If updatingStatusRetry is missing from the payload it decodes as null, but a missing
 * locationsInfo makes decoding fail.
 */
@Serializable
data class ChildInfoResponse(
    val locationsInfo: List<ChildLocationInfo>,
    val updatingStatusRetry: UpdatingStatusRetry? = null
) : BaseResponse()
