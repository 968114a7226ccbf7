/*
 * Models a serializable feed ranking entry, optionally tied to a person, with helpers that derive
 * a list id and initials.
 */
package ru.jaltatec.core.networking.feedScreen.rating.events.common

import kotlinx.serialization.Serializable

@Serializable
data class FeedRankingPlace(
    val scalePercent: Int? = null,
    val imageUrl: String? = null,
    var contextPerson: ContextPerson? = null,
) {
    /**
     * Declared outside the constructor, so the data-class equals and hashCode ignore it.
     */
    var color: RankingColor? = null

    /**
     * The id changes whenever scalePercent, imageUrl or contextPerson changes, because hashCode
     * covers only the constructor properties.
     */
    fun getItemId(): Long = hashCode().toLong()

    @Serializable
    data class ContextPerson(
        val id: Long? = null,
        val avatarUrl: String? = null,
        val firstName: String? = null,
        val middleName: String? = null,
        val lastName: String? = null,
    ) {
        // The middle name is skipped, and if both names are null or empty the result is empty.
        fun getInitials(): String = buildString {
            firstName?.getOrNull(0)?.let { append(it) }
            lastName?.getOrNull(0)?.let { append(it) }
        }
    }

    val isContextUser: Boolean get() = contextPerson != null
    enum class RankingColor { Purple, Yellow, Grey }
}
