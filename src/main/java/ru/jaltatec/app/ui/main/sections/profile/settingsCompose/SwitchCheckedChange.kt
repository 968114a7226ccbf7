/*
 * Toggle callback that first writes the new value into the local checked state, so the switch
 * redraws at once, then reports it to the handler.
 */
package ru.jaltatec.app.ui.main.sections.profile.settingsCompose

import androidx.compose.runtime.MutableState

class SwitchCheckedChange(private val checkedState: MutableState<Boolean>, private val onCheckedChangeVM: (Boolean) -> Unit) :
    (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        checkedState.value = checked
        onCheckedChangeVM(checked)
    }
}
