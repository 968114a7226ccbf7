/*
 * Holds nullable border and gradient color strings, serializable through both kotlinx and Java
 * serialization.
 */
package ru.jaltatec.core.networking.subjectDetailsScreen

import kotlinx.serialization.Serializable

@Serializable
data class RatingColor(
    val border: String?,
    val gradientStart: String?,
    val gradientEnd: String?,
): java.io.Serializable
