/*
 * Serializable topic entry with a mutable check flag.
 */
package ru.jaltatec.core.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class TopicFeed(
    val communityType: String?,
    val title: String?
) {
    /**
     * Outside the constructor, so equals and copy ignore it.
     */
    var isChecked = false
}
