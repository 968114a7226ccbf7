package ru.jaltatec.app.ui.main.sections.profile.settingsCompose.data

/**
 * The three mode cards of the settings screen.
 */
sealed class UIModeView(val view: UIMode) {
    class DayModeView(view: UIMode) : UIModeView(view)
    class NightModeView(view: UIMode) : UIModeView(view)
    class SystemModeView(view: UIMode) : UIModeView(view)
}
