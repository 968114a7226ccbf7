/*
 * Handles a click in the error state by pushing the same LogIn event that LogInClickAction sends.
 */
package ru.jaltatec.esia.esiaManualAccountLink.view

internal class LogInErrorClickAction(
    private val pushEvent: (EsiaManualAccountLinkScreenEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        pushEvent(EsiaManualAccountLinkScreenEvent.LogIn)
    }
}
