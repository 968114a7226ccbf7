/*
 * Function object that, when invoked, pushes the Refresh screen event into the given event sink.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.view

internal class AssistantContentRefresh(
    private val pushEvent: (AssistantScreenEvent) -> Unit,
) : () -> Unit {
    override fun invoke() = pushEvent(AssistantScreenEvent.Refresh)
}
