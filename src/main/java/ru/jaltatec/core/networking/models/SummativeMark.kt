/*
 * Two optional float marks with text forms that show "-" when a mark is missing.
 */
package ru.jaltatec.core.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class SummativeMark(
    val sectionMark: Float? = null,
    val quarterMark: Float? = null,
    val summativeMarkMood: String? = null,
) : java.io.Serializable {
    /**
     * Float text: 5f shows as "5.0", 4.5f as "4.5".
     */
    val sectionMarkString: String
        get() = sectionMark?.toString() ?: "-"

    val quarterMarkString: String
        get() = quarterMark?.toString() ?: "-"

    /**
     * True only when both marks are set; the mood is not checked.
     */
    fun isNotEmpty(): Boolean {
        return sectionMark != null && quarterMark != null
    }
}
