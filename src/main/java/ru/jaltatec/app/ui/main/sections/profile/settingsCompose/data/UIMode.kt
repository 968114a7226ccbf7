package ru.jaltatec.app.ui.main.sections.profile.settingsCompose.data

/**
 * Content of one light/dark mode card: an optional emoji, the title and an optional description.
 */
data class UIMode(
    val emoji: String? = null,
    val tittle: String,
    val description: String? = null,
)
