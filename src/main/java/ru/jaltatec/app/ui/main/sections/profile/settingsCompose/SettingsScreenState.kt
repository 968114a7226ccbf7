package ru.jaltatec.app.ui.main.sections.profile.settingsCompose

/**
 * A null switch value hides that switch. uiMode is the stored AppCompatDelegate night mode, null
 * when none was chosen.
 */
data class SettingsScreenState(
    val ratingSwitch: Boolean? = null,
    val postInvitationSwitch: Boolean? = null,
    val uiMode: Int? = null,
)
