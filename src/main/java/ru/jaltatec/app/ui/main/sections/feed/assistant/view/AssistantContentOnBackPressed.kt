/*
 * Function object that forwards each invocation to the wrapped back-press callback.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.view

internal class AssistantContentOnBackPressed(
    private val onBackPressed: () -> Unit,
) : () -> Unit {
    override fun invoke() = onBackPressed()
}
