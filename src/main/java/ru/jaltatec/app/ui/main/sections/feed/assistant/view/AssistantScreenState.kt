/*
 * Three-case screen state sharing a content property; only Success requires non-null content,
 * while Loading and Error may hold content or null.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.view

sealed interface AssistantScreenState {
    val content: Content?

    data class Success(override val content: Content) : AssistantScreenState

    data class Loading(override val content: Content?) : AssistantScreenState

    data class Error(
        val throwable: Throwable,
        override val content: Content?,
    ) : AssistantScreenState
}
