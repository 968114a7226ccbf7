/*
 * Models a stationary stop within a track, where every zone value comes from the optional center,
 * known zone info and time range, and arrival, message and track data are always absent. It
 * serializes with both kotlinx and Java serialization.
 */
package ru.jaltatec.core.networking.trackerScreens

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel

@Serializable
data class StopTrackFragment(
    val center: Location? = null,
    val knownZoneInfo: KnownZoneInfo? = null,
    override val metadata: MetaData?
) : TrackFragment(), java.io.Serializable, RestrictableDataModel {

    /**
     * The start slot is always null, and the end zone is rebuilt on each read from the same values
     * as destinationZone.
     */
    override val boundaryZones: Pair<BoundaryZone?, BoundaryZone>
        get() = Pair(null, BoundaryZone(center, knownZoneInfo, timeInfo?.range))

    override val destinationZone: BoundaryZone
        get() = BoundaryZone(center, knownZoneInfo, timeInfo?.range)

    override val destinationTimeLabel: String?
        get() = timeInfo?.range

    override val arrivalTimeLabel: Nothing?
        get() = null

    override val arrivalZone: Nothing?
        get() = null

    override val messageLabel: Nothing?
        get() = null

    override val isOnlineTrack: Boolean
        get() = false

    override val track: Nothing?
        get() = null

    override fun hasOfflineMovement(): Boolean {
        return false
    }
}
