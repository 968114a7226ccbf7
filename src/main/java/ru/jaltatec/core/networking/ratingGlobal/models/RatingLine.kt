/*
 * Describes one rating row for kotlinx decoding; each field is nullable and becomes null when its
 * key is absent.
 */
package ru.jaltatec.core.networking.ratingGlobal.models

import kotlinx.serialization.Serializable

@Serializable
data class RatingLine(
    val imageUrl: String? = null,
    val groupName: String? = null,
    val color: RatingColor? = null,
    val scalePercent: Int? = null
) : java.io.Serializable
