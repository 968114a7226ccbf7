/*
 * Serializable title and text pair; either may be absent from input and then stays null.
 */
package ru.jaltatec.app.core.networking.feedScreen

import kotlinx.serialization.Serializable

@Serializable
data class FeedGroupedRecentMarks(
    val title: String? = null,
    val text: String? = null
)
