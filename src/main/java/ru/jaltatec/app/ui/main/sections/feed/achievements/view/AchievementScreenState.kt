/*
 * Both states carry the same Content, so switching between display and capture modes keeps it.
 */
package ru.jaltatec.app.ui.main.sections.feed.achievements.view

sealed interface AchievementScreenState {
    val content: Content

    data class Success(
        override val content: Content
    ) : AchievementScreenState

    data class ReadyToCapture(
        override val content: Content
    ) : AchievementScreenState
}
