package ru.jaltatec.app.ui.main.composeComponents.theme

/**
 * The app's colours and typography; the same theme object stands in core_ui.
 */
typealias DnevnikTheme = ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
