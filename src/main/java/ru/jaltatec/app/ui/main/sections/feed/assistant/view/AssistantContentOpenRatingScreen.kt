/*
 * Function object that forwards each invocation to the callback opening the rating screen.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.view

internal class AssistantContentOpenRatingScreen(private val openRatingScreen: () -> Unit) : () -> Unit {
    override fun invoke() = openRatingScreen()
}
