/*
 * Click handler that inverts the current checked state and passes the result to onCheckedChange;
 * for example, true produces a call with false. It never writes the state itself.
 */
package ru.jaltatec.app.ui.main.sections.profile.settingsCompose

import androidx.compose.runtime.MutableState

class SwitchClickAction(private val onCheckedChange: (Boolean) -> Unit, private val checkedState: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        onCheckedChange(!checkedState.value)
    }
}
