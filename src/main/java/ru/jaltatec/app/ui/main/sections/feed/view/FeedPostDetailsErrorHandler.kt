/*
 * Handles a reported exception by printing its stack trace and doing nothing more.
 */
package ru.jaltatec.app.ui.main.sections.feed.view

internal object FeedPostDetailsErrorHandler : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        exception.printStackTrace()
    }
}
