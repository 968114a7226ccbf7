/*
 * Click handler for one theme option that marks its UIModeView as selected in shared state, then
 * reports the matching AppCompatDelegate night mode int through onModeSelected.
 */
package ru.jaltatec.app.ui.main.sections.profile.settingsCompose

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.MutableState
import ru.jaltatec.app.ui.main.sections.profile.settingsCompose.data.UIModeView

class UIModeSelectAction(
    private val selectedUIModeState: MutableState<UIModeView>,
    private val view: UIModeView,
    private val onModeSelected: (Int) -> Unit
) : () -> Unit {

    override fun invoke() {
        // The selection state is written before the callback runs, so the chosen option is already
        // marked when the handler is called.
        selectedUIModeState.value = view
        // This when has no else branch, so it covers every UIModeView subtype; adding a subtype
        // will not compile until it is mapped here.
        val mode = when(view) {
            is UIModeView.DayModeView -> AppCompatDelegate.MODE_NIGHT_NO
            is UIModeView.NightModeView -> AppCompatDelegate.MODE_NIGHT_YES
            is UIModeView.SystemModeView -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
        onModeSelected(mode)
    }
}
