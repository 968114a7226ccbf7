/*
 * Carries optional push counts and a required, nullable mood, serializable by both
 * kotlinx.serialization and Java.
 */
package ru.jaltatec.core.networking.feedScreen

import kotlinx.serialization.Serializable

@Serializable
data class FreePushes(
    val leftCount: Int? = null,
    val totalCount: Int? = null,
    val mood: Mood?,
): java.io.Serializable {
    enum class Mood {
        Good, Average, Bad
    }
}
