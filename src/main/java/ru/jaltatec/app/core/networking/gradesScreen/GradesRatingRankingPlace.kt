/*
 * Serializable rating-ranking row; contextPerson and color are set after construction, outside the
 * constructor.
 */
package ru.jaltatec.app.core.networking.gradesScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.responses.ContextPerson

@Serializable
data class GradesRatingRankingPlace(
    val scalePercent: Int? = null,
    val imageUrl: String? = null,
    val isContextUser: Boolean = false,
) {
    var contextPerson: ContextPerson? = null

    var color: RankingColor? = null

    /**
     * Uses the data-class hashCode, which covers only constructor properties, so changing color or
     * contextPerson leaves the id unchanged.
     */
    val itemId get() = this.hashCode().toLong()

    enum class RankingColor {
        Purple, Yellow, Grey
    }
}
