/*
 * Serializable record of an image URL, mark change and context-user flag, each defaulted when
 * absent.
 */
package ru.jaltatec.app.core.networking.ratingBySubjectScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.responses.ContextPerson

@Serializable
data class TopAverageMarkChange(
    val imageUrl: String? = null,
    val averageMarkChange: RatingAverageMarkChange? = null,
    val isContextUser: Boolean = false,
) {
    /**
     * Declared outside the constructor, so data-class equals, hashCode and copy() ignore it.
     */
    var contextPerson: ContextPerson? = null
}
