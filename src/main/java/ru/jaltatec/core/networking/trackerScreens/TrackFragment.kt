/*
 * Abstract base for one piece of a tracked route. Subclasses supply the labels, the location list,
 * the online and offline flags and the boundary zones, while the timestamp and time info are kept
 * here.
 */
package ru.jaltatec.core.networking.trackerScreens

import java.time.LocalDateTime

import kotlinx.serialization.Serializable

import ru.jaltatec.core.networking.customSerializers.LocalDateTimeSerializer

@Serializable
abstract class TrackFragment(
    @Serializable(with = LocalDateTimeSerializer::class) val fragmentDateTime: LocalDateTime? = null,
    val timeInfo: TimeInfo? = null
): java.io.Serializable{
    abstract val destinationTimeLabel: String?
    abstract val messageLabel: String?
    abstract fun hasOfflineMovement(): Boolean
    abstract val isOnlineTrack: Boolean
    abstract val arrivalTimeLabel: String?
    abstract val track: List<Location>?
    abstract val boundaryZones: Pair<BoundaryZone?, BoundaryZone?>

    abstract val destinationZone: BoundaryZone?
    abstract val arrivalZone: BoundaryZone?
}
