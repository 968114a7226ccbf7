/*
 * Serializable model holding an optional image URL, null when the field is absent.
 */
package ru.jaltatec.core.networking.feedScreen.recentMarks

import kotlinx.serialization.Serializable

@Serializable
data class Reward(
    val imageUrl: String? = null
) : java.io.Serializable
