/*
 * Serializable top average-mark change entry; absent JSON keys decode as null, or false for the
 * context-user flag.
 */
package ru.jaltatec.core.networking.ratingBySubjectScreen

import kotlinx.serialization.Serializable

@Serializable
data class TopAverageMarkChange(
    val imageUrl: String? = null,
    val averageMarkChange: RatingAverageMarkChange? = null,
    val isContextUser: Boolean = false
) {
    /**
     * Declared in the body rather than the constructor, so it starts as null and is set after
     * construction.
     */
    var contextPerson: ru.jaltatec.core.networking.ContextPerson? = null
}
