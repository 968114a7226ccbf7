package ru.jaltatec.app.ui.main.sections.profile.settingsCompose.data

/**
 * The three mode cards of the settings screen.
 */
sealed class UIModeView {
    abstract val view: UIMode

    data class DayModeView(override val view: UIMode) : UIModeView()
    data class NightModeView(override val view: UIMode) : UIModeView()
    data class SystemModeView(override val view: UIMode) : UIModeView()
}
