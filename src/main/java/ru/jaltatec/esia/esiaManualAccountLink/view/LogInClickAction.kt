/*
 * Turns a log-in click into a LogIn screen event pushed through the supplied event sink.
 */
package ru.jaltatec.esia.esiaManualAccountLink.view

internal class LogInClickAction(
    private val pushEvent: (EsiaManualAccountLinkScreenEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        pushEvent(EsiaManualAccountLinkScreenEvent.LogIn)
    }
}
