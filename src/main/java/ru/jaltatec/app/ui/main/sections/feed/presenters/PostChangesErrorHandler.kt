/*
 * Receives a Throwable and discards it, doing no logging or rethrowing.
 */
package ru.jaltatec.app.ui.main.sections.feed.presenters

internal object PostChangesErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {}
}
