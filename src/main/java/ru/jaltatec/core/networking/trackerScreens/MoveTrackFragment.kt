package ru.jaltatec.core.networking.trackerScreens

import kotlinx.serialization.Serializable

@Serializable
data class MoveTrackFragment(
    val distance: String? = null,
    val locations: List<Location>? = null,
    val boundaryZonesInfo: BoundaryZonesInfo? = null,
    private val isOnline: Boolean? = null
) : TrackFragment(), java.io.Serializable {
    override fun getTrack(): List<Location>? {
        return locations
    }

    /**
     * Pair order is (from, to); either side is null when boundaryZonesInfo or that zone is absent.
     */
    override fun getBoundaryZones(): Pair<BoundaryZone?, BoundaryZone?> {
        return Pair(boundaryZonesInfo?.from, boundaryZonesInfo?.to)
    }

    /**
     * A missing isOnline value counts as an offline track.
     */
    override val isOnlineTrack
        get() = isOnline ?: false

    override fun getDestinationZone(): BoundaryZone? {
        return boundaryZonesInfo?.to
    }

    override fun getDestinationTimeLabel(): String? {
        return getDestinationZone()?.arrivalTime
    }

    /**
     * Arrival zone here is the starting zone, boundaryZonesInfo.from, and its arrivalTime supplies
     * the arrival label.
     */
    override fun getArrivalZone(): BoundaryZone? {
        return boundaryZonesInfo?.from
    }

    override fun getArrivalTimeLabel(): String? {
        return getArrivalZone()?.arrivalTime
    }

    override fun getMessageLabel(): Void? {
        return null
    }

    override fun hasOfflineMovement(): Boolean = false
}
