/*
 * Zone record serializable by both kotlinx and java.io; its three fields default to null, so JSON
 * may omit any of them.
 */
package ru.jaltatec.core.networking.trackerScreens

import kotlinx.serialization.Serializable

@Serializable
data class BoundaryZone(
    val center: Location? = null,
    val knownZoneInfo: KnownZoneInfo? = null,
    val arrivalTime: String? = null
): java.io.Serializable
