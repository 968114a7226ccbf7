/*
 * Carries an optional pair of boundary zones, `from` and `to`, both defaulting to null,
 * serializable both by kotlinx and Java.
 */
package ru.jaltatec.core.networking.trackerScreens

import kotlinx.serialization.Serializable

@Serializable
data class BoundaryZonesInfo(
    val from: BoundaryZone? = null,
    val to: BoundaryZone? = null
) : java.io.Serializable
