/*
 * Closed set of screen actions; ShowError, the only variant, carries a Throwable.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.view

sealed class AssistantScreenAction {
    data class ShowError(val throwable: Throwable) : AssistantScreenAction()
}
