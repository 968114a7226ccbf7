/*
 * Serializable model holding an image URL, an optional average-mark change and a context-user
 * flag; every constructor field has a default, so absent keys still decode.
 */
package ru.jaltatec.core.networking.feedScreen.rating.events.topRatingEvent

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.ContextPerson

@Serializable
data class FeedTopAverageMarkChange(
    val imageUrl: String? = null,
    val averageMarkChange: FeedRatingAverageMarkChange? = null,
    val isContextUser: Boolean = false
) {
    /**
     * Declared outside the constructor, so the data class's equals, hashCode, toString and copy
     * ignore it; it starts null and can be assigned after construction.
     */
    var contextPerson: ContextPerson? = null
}
