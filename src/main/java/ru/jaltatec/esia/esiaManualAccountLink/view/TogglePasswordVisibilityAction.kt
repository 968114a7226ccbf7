/*
 * Flips the shared password-visibility flag each call, so Compose recomposes every reader of that
 * state.
 */
package ru.jaltatec.esia.esiaManualAccountLink.view

import androidx.compose.runtime.MutableState

internal class TogglePasswordVisibilityAction(
    private val passwordVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        passwordVisible.value = !passwordVisible.value
    }
}
