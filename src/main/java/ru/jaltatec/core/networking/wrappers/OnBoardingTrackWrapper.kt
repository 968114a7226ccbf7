/*
 * Serializable holder for a single experiment id, encoded as one string field.
 */
package ru.jaltatec.core.networking.wrappers

import kotlinx.serialization.Serializable

@Serializable
data class OnBoardingTrackWrapper(
    val experimentId: String
)
