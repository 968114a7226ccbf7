/*
 * Id and name both default to null when absent in JSON.
 */
package ru.jaltatec.core.networking.feedScreen.rating

import kotlinx.serialization.Serializable

@Serializable
data class FeedRatingSubject(
    val id: Long? = null,
    val name: String? = null,
) : java.io.Serializable
