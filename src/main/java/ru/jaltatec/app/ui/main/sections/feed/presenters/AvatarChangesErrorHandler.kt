/*
 * Accepts any Throwable and ignores it, with no logging or rethrow.
 */
package ru.jaltatec.app.ui.main.sections.feed.presenters

internal object AvatarChangesErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {}
}
