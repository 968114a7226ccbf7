/*
 * Takes any Throwable and drops it silently; the body is empty.
 */
package ru.jaltatec.app.ui.main.sections.feed.presenters

internal object MarkIndicatorsErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {}
}
