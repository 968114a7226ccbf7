/*
 * Prints the stack trace of any error it is given and does nothing else.
 */
package ru.jaltatec.app.ui.main.sections.feed.presenters

internal object SendAdsViewedEventErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        t.printStackTrace()
    }
}
