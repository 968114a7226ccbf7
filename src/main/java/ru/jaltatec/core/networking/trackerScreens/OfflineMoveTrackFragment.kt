package ru.jaltatec.core.networking.trackerScreens

@kotlinx.serialization.Serializable
data class OfflineMoveTrackFragment(
        val boundaryZonesInfo: BoundaryZonesInfo? = null,
        val message: String? = null,
        val distance: String? = null,
) : TrackFragment(), java.io.Serializable {

    /**
     * Only the from and to zone centres, in that order; missing zones are dropped, so the track
     * has zero to two points.
     */
    override fun getTrack(): List<Location> =
            listOfNotNull(
                    boundaryZonesInfo?.from?.center,
                    boundaryZonesInfo?.to?.center
            )

    override fun getBoundaryZones(): Pair<BoundaryZone?, BoundaryZone?> = boundaryZonesInfo?.from to boundaryZonesInfo?.to

    override fun getDestinationZone() = boundaryZonesInfo?.to
    override fun getDestinationTimeLabel() = boundaryZonesInfo?.to?.arrivalTime
    /**
     * Here arrival means the starting zone, not the destination.
     */
    override fun getArrivalZone() = boundaryZonesInfo?.from
    override fun getArrivalTimeLabel() = getArrivalZone()?.arrivalTime
    override fun getMessageLabel() = null
    override fun hasOfflineMovement() = true

    override fun isOnlineTrack() = false
}
