/*
 * Models one rating row: an optional image, group name, colors and scale percent, each defaulting
 * to null when omitted.
 */
package ru.jaltatec.core.networking.subjectDetailsScreen

import kotlinx.serialization.Serializable

@Serializable
data class RatingLine(
    val imageUrl: String? = null,
    val groupName: String? = null,
    val color: RatingColor? = null,
    val scalePercent: Int? = null,
): java.io.Serializable
