/*
 * Closed set of screen events; both variants are argument-free singletons compared by identity.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.view

sealed class AssistantScreenEvent {
    object Refresh : AssistantScreenEvent()
    object ActionInvoked : AssistantScreenEvent()
}
