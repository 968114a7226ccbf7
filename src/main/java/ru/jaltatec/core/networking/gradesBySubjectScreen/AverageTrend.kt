/*
 * Serializable trend holding optional direction and value strings.
 */
package ru.jaltatec.core.networking.gradesBySubjectScreen

import kotlinx.serialization.Serializable

@Serializable
data class AverageTrend(
    val trend: String? = null,
    val value: String? = null
) {
    /**
     * Matches "Up" ignoring case, so "UP" or "up" also count, and a null trend gives false.
     */
    fun isUp() = trend.equals("Up", true)
}
