/*
 * One ranking entry; only isContextUser is non-null, defaulting to false.
 */
package ru.jaltatec.app.core.networking.responses

data class RankingPlace(
    val averageMark: String? = null,
    val place: Int? = null,
    val imageUrl: String? = null,
    val trend: Trend? = null,
    val isContextUser: Boolean = false
) : java.io.Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it.
     */
    var percent: Int? = null
    enum class Trend { Up, Down, Equal }
}
