/*
 * Writes the stack trace of each received Throwable and does no other handling.
 */
package ru.jaltatec.app.ui.main.sections.feed.presenters

internal object SendMarkViewedEventErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        t.printStackTrace()
    }
}
