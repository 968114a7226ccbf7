/*
 * Serializable reward with an optional image URL and id; missing keys decode as null because both
 * default to null.
 */
package ru.jaltatec.core.networking.feedScreen.rating.events

import kotlinx.serialization.Serializable

@Serializable
data class Reward(
    val imageUrl: String? = null,
    val rewardId: Long? = null,
)
