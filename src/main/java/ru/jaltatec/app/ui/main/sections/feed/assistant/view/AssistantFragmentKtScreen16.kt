/*
 * Two-argument callback taking a required string and a nullable string, ignoring both.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.view

private object AssistantFragmentKtScreen16 : Function2<String, String?, Unit> {
    override fun invoke(p1: String, p2: String?) {
    }
}
