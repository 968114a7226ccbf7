/*
 * Describes a movement recorded offline, deriving its track, zones and time labels from the
 * optional boundary zones info, and always reporting offline, non-online movement.
 */
package ru.jaltatec.core.networking.trackerScreens

@kotlinx.serialization.Serializable
data class OfflineMoveTrackFragment(
        val boundaryZonesInfo: BoundaryZonesInfo? = null,
        val message: String? = null,
        val distance: String? = null,
) : TrackFragment(), java.io.Serializable {

    /**
     * Gives zero to two points, because any null zone or center is dropped.
     */
    override val track: List<Location> get() =
            listOfNotNull(
                    boundaryZonesInfo?.from?.center,
                    boundaryZonesInfo?.to?.center
            )

    override val boundaryZones: Pair<BoundaryZone?, BoundaryZone?> get() = boundaryZonesInfo?.from to boundaryZonesInfo?.to

    override val destinationZone get() = boundaryZonesInfo?.to
    override val destinationTimeLabel get() = boundaryZonesInfo?.to?.arrivalTime
    /**
     * The arrival zone is the start ("from") zone, so its arrivalTime feeds arrivalTimeLabel.
     */
    override val arrivalZone get() = boundaryZonesInfo?.from
    override val arrivalTimeLabel get() = arrivalZone?.arrivalTime
    override val messageLabel get() = null
    override fun hasOfflineMovement() = true

    override val isOnlineTrack get() = false
}
