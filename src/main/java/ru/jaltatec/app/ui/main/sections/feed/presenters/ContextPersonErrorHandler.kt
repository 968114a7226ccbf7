/*
 * Prints the stack trace of each error it receives and nothing more.
 */
package ru.jaltatec.app.ui.main.sections.feed.presenters

internal object ContextPersonErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        t.printStackTrace()
    }
}
