/*
 * Holds one reported position with optional accuracy, speed and time, serializable by both kotlinx
 * and java.io; zone stays null until setZoneByZoneId resolves it from zoneId against a supplied
 * list.
 */
package ru.jaltatec.core.networking.models

import java.time.OffsetDateTime
import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.customSerializers.OffsetDateTimeSerializer

@Serializable
data class Location(
    var id: Int?,
    var latitude: Double,
    var longitude: Double,
    var altitude: Double?,
    var horizontalAccuracy: Float?,
    var verticalAccuracy: Float?,
    @Serializable(with = OffsetDateTimeSerializer::class)
    var timestamp: OffsetDateTime?,
    var speed: Float?,
    var course: Double = 0.0,
    var zoneId: Long?,
    var zone: Zone? = null,
    var pointSize: PointSize? = null
): java.io.Serializable {

    fun setZoneByZoneId(zones: List<Zone>) {
        // Overwrites zone with the first match, or with null when none matches, so any earlier
        // zone is cleared.
        zone = zones.find { it.id == zoneId }
    }

    enum class PointSize {
        Small,
        Middle
    }
}
