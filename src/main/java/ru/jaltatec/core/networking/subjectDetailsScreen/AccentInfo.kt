/*
 * Mutable serializable holder of an optional title, sharing text and image URL.
 */
package ru.jaltatec.core.networking.subjectDetailsScreen

import kotlinx.serialization.Serializable

@Serializable
data class AccentInfo(
    var title: String? = null,
    var sharingText: String? = null,
    var imageUrl: String? = null
)
