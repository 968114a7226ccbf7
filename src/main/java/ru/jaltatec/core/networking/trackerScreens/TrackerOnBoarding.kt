/*
 * Holds an optional experiment identifier and a list of onboarding screens, either of which may be
 * null.
 */
package ru.jaltatec.core.networking.trackerScreens

import kotlinx.serialization.Serializable

@Serializable
data class TrackerOnBoarding(
    val experimentId: String? = null,
    val screens: List<TrackerOnBoardingScreenData>? = null
) : java.io.Serializable
