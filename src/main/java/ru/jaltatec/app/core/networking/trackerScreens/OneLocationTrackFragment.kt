/*
 * Describes a tracker fragment made of a single destination zone, with no arrival zone, arrival
 * label or track, and no offline movement; it supports both kotlinx and Java serialization.
 */
package ru.jaltatec.app.core.networking.trackerScreens

import kotlinx.serialization.Serializable

@Serializable
data class OneLocationTrackFragment(
    val boundaryZone: BoundaryZone? = null,
    private val isOnline: Boolean? = null
): TrackFragment(), java.io.Serializable {

    /**
     * The first slot (the start zone) is always null, and the destination zone sits second.
     */
    override fun getBoundaryZones(): Pair<BoundaryZone?, BoundaryZone?> =
        null to this.boundaryZone

    override fun isOnlineTrack(): Boolean {
        // A missing flag counts as offline.
        return isOnline == true
    }

    override fun getDestinationZone(): BoundaryZone? {
        return this.boundaryZone
    }

    override fun getDestinationTimeLabel(): String? {
        return this.boundaryZone?.arrivalTime
    }

    override fun getArrivalTimeLabel(): Nothing? {
        return null
    }

    override fun getArrivalZone(): Nothing? {
        return null
    }

    override fun hasOfflineMovement(): Boolean {
        return false
    }

    override fun getTrack(): Nothing? {
        return null
    }
}
