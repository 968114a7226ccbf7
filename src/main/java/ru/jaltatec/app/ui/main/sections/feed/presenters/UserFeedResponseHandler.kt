/*
 * Receives a UserFeedResponse and does nothing with it; the body is empty.
 */
package ru.jaltatec.app.ui.main.sections.feed.presenters

import ru.jaltatec.app.core.networking.feedScreen.UserFeedResponse

internal object UserFeedResponseHandler : (UserFeedResponse) -> Unit {
    override fun invoke(t: UserFeedResponse) {}
}
