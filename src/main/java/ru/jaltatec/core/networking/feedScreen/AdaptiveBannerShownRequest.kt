/*
 * Serializable body carrying the non-null bannerId of a banner reported as shown.
 */
package ru.jaltatec.core.networking.feedScreen

import kotlinx.serialization.Serializable

@Serializable
data class AdaptiveBannerShownRequest(
    val bannerId: String
)
