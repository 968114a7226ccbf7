/*
 * Function object that forwards each invocation to the callback opening the daybook homeworks
 * screen.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.view

internal class AssistantContentOpenDaybookHomeworksScreen(private val openDaybookHomeworksScreen: () -> Unit) : () -> Unit {
    override fun invoke() = openDaybookHomeworksScreen()
}
