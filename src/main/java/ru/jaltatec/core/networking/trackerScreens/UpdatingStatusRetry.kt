/*
 * Serializable retry hint with an optional delay in seconds and a state string.
 */
package ru.jaltatec.core.networking.trackerScreens

import kotlinx.serialization.Serializable

@Serializable
data class UpdatingStatusRetry(
    val delaySecond: Long? = null,
    val state: String? = null
)
