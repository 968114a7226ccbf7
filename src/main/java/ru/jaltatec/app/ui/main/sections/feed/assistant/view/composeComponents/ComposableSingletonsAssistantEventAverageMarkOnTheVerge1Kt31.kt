/*
 * Provides one shared no-op callback; it is a plain lambda, not a composable.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.view.composeComponents

@JvmField
val ComposableSingletonsAssistantEventAverageMarkOnTheVerge1Kt31: () -> Unit = {}
