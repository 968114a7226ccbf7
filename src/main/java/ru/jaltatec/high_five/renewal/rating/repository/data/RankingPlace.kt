package ru.jaltatec.high_five.renewal.rating.repository.data

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.PersonImage

/**
 * Every property is nullable and defaults to null, so kotlinx.serialization can decode input with
 * keys missing, and java.io.Serializable also allows Java serialization.
 */
@Serializable
data class RankingPlace(
    val place: Int? = null,
    val groupName: String? = null,
    val personImage: PersonImage? = null,
    val receivedHighFivesCount: Int? = null,
    val rankingPlaceChange: String? = null,
    val trend: Trend? = null,
    val isContextPerson: Boolean? = null,
    val scalePercent: Int? = null,
) : java.io.Serializable {

    /**
     * kotlinx.serialization encodes these constants by their names, so an unlisted name fails
     * decoding.
     */
    @Serializable
    enum class Trend {
        Up,
        Down,
        NotSet,
    }
}
