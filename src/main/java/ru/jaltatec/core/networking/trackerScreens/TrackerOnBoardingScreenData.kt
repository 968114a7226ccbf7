/*
 * One onboarding screen with an image string and button text, both nullable and without defaults.
 */
package ru.jaltatec.core.networking.trackerScreens

import kotlinx.serialization.Serializable

@Serializable
data class TrackerOnBoardingScreenData(
    val image: String?,
    val buttonText : String?
) : java.io.Serializable
