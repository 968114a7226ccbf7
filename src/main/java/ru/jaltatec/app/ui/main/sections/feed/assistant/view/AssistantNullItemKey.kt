/*
 * Key function that returns null for every item, typed as a nullable Java Void.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.view

object AssistantNullItemKey : (Any?) -> Void? {
    override fun invoke(item: Any?) = null
}
