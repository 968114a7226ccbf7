/*
 * Pairs a nullable Trend direction with a nullable description; kotlinx-serializable only, not
 * java.io.Serializable.
 */
package ru.jaltatec.core.networking.globalModels

import kotlinx.serialization.Serializable

@Serializable
data class RatingTrend(
    val value: Trend?,
    val description: String?
)
