/*
 * Serializable model pairing a subject with its list of group places.
 */
package ru.jaltatec.core.networking.ratingCommonScreen.group

import kotlinx.serialization.Serializable

@Serializable
data class RatingSubject(
    val subject: Subject? = null,
    val groupPlaces: ArrayList<RatingGroupPlace>? = null
) {
    /**
     * Computed on each read and not serialized; a null subject gives 0.
     */
    val itemId get() = subject.hashCode().toLong()
}
