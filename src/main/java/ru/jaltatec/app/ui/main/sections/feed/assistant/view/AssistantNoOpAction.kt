/*
 * Action that does nothing when invoked and returns Unit.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.view

internal object AssistantNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
