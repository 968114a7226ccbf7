/*
 * Function object that forwards each invocation to the callback opening the payment screen.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.view

internal class AssistantContentOpenPaymentScreen(private val openPaymentScreen: () -> Unit) : () -> Unit {
    override fun invoke() = openPaymentScreen()
}
