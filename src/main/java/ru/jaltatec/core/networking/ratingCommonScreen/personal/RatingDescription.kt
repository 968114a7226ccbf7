/*
 * Serializable wrapper for one optional body text, null when the key is absent.
 */
package ru.jaltatec.core.networking.ratingCommonScreen.personal

import kotlinx.serialization.Serializable

@Serializable
data class RatingDescription(
    val body: String? = null
)
