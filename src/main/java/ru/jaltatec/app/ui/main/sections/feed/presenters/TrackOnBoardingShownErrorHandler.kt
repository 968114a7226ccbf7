/*
 * Prints the stack trace of any Throwable received and does nothing more.
 */
package ru.jaltatec.app.ui.main.sections.feed.presenters

internal object TrackOnBoardingShownErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        t.printStackTrace()
    }
}
