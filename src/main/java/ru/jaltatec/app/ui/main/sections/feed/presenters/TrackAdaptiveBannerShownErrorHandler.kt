/*
 * Prints the stack trace of each error it is given, nothing more.
 */
package ru.jaltatec.app.ui.main.sections.feed.presenters

internal object TrackAdaptiveBannerShownErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        t.printStackTrace()
    }
}
