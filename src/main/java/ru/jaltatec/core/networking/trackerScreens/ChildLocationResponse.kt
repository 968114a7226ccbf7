/*
 * Holds one decoded server response made of four optional parts, and extends BaseResponse.
 */
package ru.jaltatec.core.networking.trackerScreens

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.core.networking.ContextPerson

/**
 * JSON keys "locationsInfo" and "person" map to the renamed properties, and because every field
 * defaults to null, absent keys decode without error.
 */
@Serializable
data class ChildLocationResponse(
    @SerialName("locationsInfo")
    val locationInfo: ChildLocationInfo? = null,
    val updatingStatusRetry: UpdatingStatusRetry? = null,
    @SerialName("person")
    val contextPerson: ContextPerson? = null,
    val trackerOnboardingFullWidthImage: TrackerOnBoarding? = null,
) : BaseResponse()
