/*
 * Holds one feed ranking entry; contextPerson and color are mutable extras outside the
 * constructor. Equality, hash and itemId use only the three constructor values, so changing those
 * extras never changes identity.
 */
package ru.jaltatec.app.core.networking.feedScreen.rating.events

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.responses.ContextPerson

@Serializable
data class FeedRankingPlace(
    val scalePercent: Int? = null,
    val imageUrl: String? = null,
    val isContextUser: Boolean = false
) {

    //TODO:вместо изменяемого стейта сделать замену класса
    var contextPerson : ContextPerson? = null
    var color : RankingColor? = null

    /**
     * This is only the hash widened to Long, so places with equal constructor values share one id.
     */
    val itemId : Long
        get() = this.hashCode().toLong()

    enum class RankingColor {
        Purple,
        Yellow,
        Grey
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedRankingPlace) return false
        if (scalePercent != other.scalePercent) return false
        if (imageUrl != other.imageUrl) return false
        if (isContextUser != other.isContextUser) return false

        return true
    }

    override fun hashCode(): Int {
        var result = scalePercent?.hashCode() ?: 0
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        // Null fields add 0 and a true isContextUser adds 1, so all defaults hash to 0.
        result = 31 * result + (if (isContextUser) 1 else 0)
        return result
    }
}
