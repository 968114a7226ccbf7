package ru.jaltatec.app.ui.main.sections.profile.settingsCompose

/**
 * One-shot actions of the settings screen; the screen has none of its own.
 */
sealed class SettingsScreenAction
