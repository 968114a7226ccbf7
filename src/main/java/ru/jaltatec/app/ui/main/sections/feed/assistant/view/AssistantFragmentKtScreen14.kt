/*
 * Single shared zero-argument callback; calling invoke returns immediately with no effect.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.view

private object AssistantFragmentKtScreen14 : Function0<Unit> {
    override fun invoke() {
    }
}
