/*
 * Wraps an array of post indicators for serialization, and compares and hashes wrappers by the
 * array's elements.
 */
package ru.jaltatec.core.networking.responses

import kotlinx.serialization.Serializable

@Serializable
data class PostIndicatorsWrapper(val ids: Array<PostIndicator>) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PostIndicatorsWrapper
        return ids.contentEquals(other.ids)
    }

    /**
     * Hashes by content so that wrappers which are equal under equals also hash alike.
     */
    override fun hashCode(): Int = ids.contentHashCode()
}
