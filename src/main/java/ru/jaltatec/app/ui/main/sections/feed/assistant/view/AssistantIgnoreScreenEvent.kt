/*
 * Event sink that accepts any AssistantScreenEvent and does nothing with it.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.view

internal object AssistantIgnoreScreenEvent : (AssistantScreenEvent) -> Unit {
    override fun invoke(it: AssistantScreenEvent) = Unit
}
