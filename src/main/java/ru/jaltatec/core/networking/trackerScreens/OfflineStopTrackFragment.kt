/*
 * Models an offline stop as a single destination zone built from its center, known zone info and
 * inherited time range, with no arrival or track data.
 */
package ru.jaltatec.core.networking.trackerScreens

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel

@Serializable
data class OfflineStopTrackFragment(
    val center: Location? = null,
    val knownZoneInfo: KnownZoneInfo? = null,
    val message: String? = null,
    override val metadata: MetaData?,
) : TrackFragment(), java.io.Serializable, RestrictableDataModel {
    /**
     * The first slot is always null, so only the second slot carries the stop zone, rebuilt on
     * each read.
     */
    override val boundaryZones: Pair<BoundaryZone?, BoundaryZone?>
        get() = Pair(null, BoundaryZone(center, knownZoneInfo, timeInfo?.range))
    override val destinationZone: BoundaryZone?
        get() = BoundaryZone(center, knownZoneInfo, timeInfo?.range)

    override val destinationTimeLabel: String?
        get() = timeInfo?.range

    override val messageLabel: String?
        get() = message

    /**
     * Nothing? admits only null, so these three members can never hold a value.
     */
    override val arrivalTimeLabel: Nothing?
        get() = null

    override val arrivalZone: Nothing?
        get() = null

    override val track: Nothing?
        get() = null

    /**
     * Always false, which matches isOnlineTrack also being false.
     */
    override fun hasOfflineMovement(): Boolean {
        return false
    }

    override val isOnlineTrack: Boolean
        get() = false
}
