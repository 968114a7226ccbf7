/*
 * Holds one zone's optional id, type, name, radius, address and coordinates, serializable with
 * both kotlinx and Java, and shown as a feed item whose view type depends on the type string.
 */
package ru.jaltatec.core.networking.models

import java.util.Locale
import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem

@Serializable
data class Zone(
    val id: Long? = null,
    var zoneType: String? = null,
    var name: String? = null,
    val radius: Int? = DEFAULT_RADIUS.toInt(),
    var address: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null
) : FeedItem(), java.io.Serializable {

    /**
     * Only the first letter is uppercased, so "school" gives SCHOOL_ZONE but "SCHOOL" gives ZONE;
     * a null or empty type gives ZONE.
     */
    override val viewType: ViewType get() {
        val zoneTypeName = zoneType?.takeIf { zoneType -> zoneType.isNotEmpty() }?.replaceFirstChar { firstLetter ->
            if (firstLetter.isLowerCase()) firstLetter.titlecase(Locale.getDefault()) else firstLetter.toString()
        }
        return when (zoneTypeName) {
            Type.School.name -> ViewType.SCHOOL_ZONE
            else -> ViewType.ZONE
        }
    }

    /**
     * A missing id yields 0.
     */
    override val itemId get() = id ?: 0L

    /**
     * Matches ignoring case, unlike viewType.
     */
    fun isSchool() = zoneType.equals(Type.School.name, true)

    fun hasCoordinates() = latitude != null && longitude != null

    enum class Type {
        Gym, Bike, Park, Car, Theater, Club, Swimming, Music,
        Flag, Cross, Home, Guitar, Crowd, School, Drawing,
        Photo, Red, Green, Gray, Purple, Brown, Emerald, Yellow
    }

    companion object {
        const val SERIALIZABLE_NAME = "Zone"
        const val DEFAULT_RADIUS = 200.0
    }

}
