/*
 * Adapts a serialized moving-track payload to the TrackFragment interface by mapping its nullable
 * points list and from/to zone pair onto the track accessors. Arrival values come from the "from"
 * zone and destination values from the "to" zone, and both time labels read that zone's
 * arrivalTime.
 */
package ru.jaltatec.core.networking.trackerScreens

import kotlinx.serialization.Serializable

@Serializable
data class MoveTrackFragment(
    val distance: String? = null,
    val locations: List<Location>? = null,
    val boundaryZonesInfo: BoundaryZonesInfo? = null,
    private val isOnline: Boolean? = null
) : TrackFragment(), java.io.Serializable {
    override val track: List<Location>? get() {
        return locations
    }

    override val boundaryZones: Pair<BoundaryZone?, BoundaryZone?> get() {
        return Pair(boundaryZonesInfo?.from, boundaryZonesInfo?.to)
    }

    /**
     * When the payload omits isOnline, null falls back to false, so the track counts as not
     * online.
     */
    override val isOnlineTrack
        get() = isOnline ?: false

    override val destinationZone: BoundaryZone? get() {
        return boundaryZonesInfo?.to
    }

    override val destinationTimeLabel: String? get() {
        return destinationZone?.arrivalTime
    }

    override val arrivalZone: BoundaryZone? get() {
        return boundaryZonesInfo?.from
    }

    override val arrivalTimeLabel: String? get() {
        return arrivalZone?.arrivalTime
    }

    /**
     * Moving tracks never carry a message label.
     */
    override val messageLabel: Nothing? get() {
        return null
    }

    override fun hasOfflineMovement(): Boolean = false
}
