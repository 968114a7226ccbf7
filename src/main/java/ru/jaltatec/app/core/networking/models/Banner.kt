/*
 * Serializable banner record with an id, view limit, image, internal and external links and link
 * type, all nullable.
 */
package ru.jaltatec.app.core.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class Banner(
    val bannerId: String?,
    val maximumViewsCount: Int?,
    val imageUrl: String?,
    val externalLink: String?,
    val internalLink: String?,
    val linkType: String?
)
