/*
 * Three optional color strings, serializable by both kotlinx serialization and Java serialization.
 */
package ru.jaltatec.core.networking.ratingGlobal.models

import kotlinx.serialization.Serializable

@Serializable
data class RatingColor(
    val border: String?,
    val gradientStart: String?,
    val gradientEnd: String?
) : java.io.Serializable {

}
