/*
 * Serializable model of one ranking place with an optional image URL and context-user flag.
 */
package ru.jaltatec.core.networking.feedScreen.rating.events.topRatingEvent

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.ContextPerson

@Serializable
data class FeedTopRankingPlace(
    val place: Int?,
    val imageUrl: String?,
    val isContextUser: Boolean = false
) {

    var contextPerson: ContextPerson? = null

}
