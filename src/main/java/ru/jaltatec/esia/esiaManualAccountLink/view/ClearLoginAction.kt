/*
 * Clears the login field by sending an empty string to the login-input callback.
 */
package ru.jaltatec.esia.esiaManualAccountLink.view

internal class ClearLoginAction(
    private val onLoginInput: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        onLoginInput("")
    }
}
