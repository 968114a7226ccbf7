/*
 * Serializable achievement screen text; title and sharingText decode as null when absent from the
 * input.
 */
package ru.jaltatec.app.core.networking.feedScreen.recentMarks

import kotlinx.serialization.Serializable

@Serializable
data class FeedAchievementScreen(
    val title: String? = null,
    val sharingText: String? = null
)
