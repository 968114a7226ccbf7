/*
 * Holds a decoded response body with a child's location info, update-retry status, person context
 * and onboarding image; every field defaults to null, so JSON lacking a key still decodes.
 */
package ru.jaltatec.app.core.networking.trackerScreens

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.responses.BaseResponse
import ru.jaltatec.app.core.networking.models.ChildLocationInfo
import ru.jaltatec.app.core.networking.responses.ContextPerson

/**
 * The JSON keys "locationsInfo" and "person" map onto differently named properties, so renaming
 * those properties in Kotlin leaves the wire format unchanged.
 */
@Serializable
data class ChildLocationResponse(
    @SerialName("locationsInfo")
    val locationInfo: ChildLocationInfo? = null,
    val updatingStatusRetry: UpdatingStatusRetry? = null,
    @SerialName("person")
    val contextPerson: ContextPerson? = null,
    val trackerOnboardingFullWidthImage: TrackerOnBoarding? = null
) : BaseResponse()
