/*
 * Serializable ranking entry built from scale, image and context-user flag, with a person and
 * color set on it afterwards.
 */
package ru.jaltatec.app.core.networking.feedScreen.rating.events.common

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.responses.ContextPerson

@Serializable
data class FeedRankingPlace(
    val scalePercent: Int? = null,
    val imageUrl: String? = null,
    val isContextUser: Boolean = false,
) {
    enum class RankingColor {
        Purple, Yellow, Grey
    }

    var contextPerson: ContextPerson? = null
    var color: RankingColor? = null

    /**
     * Data-class hashCode covers only the three constructor properties, so contextPerson and color
     * never change this id, and equal entries share one.
     */
    val itemId: Long
        get() = hashCode().toLong()
}
