/*
 * Feed row for a completed club invitation; its itemId comes from the hash of the club alone.
 */
package ru.jaltatec.app.ui.main.sections.feed.data

import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.models.Club

data class FeedClubInvitationSuccessItem(
    val club: Club
) : FeedItem() {
    override val itemId: Long
        get() = hashCode().toLong()
    override val viewType: ViewType
        get() = ViewType.FEED_CLUB_INVITATION_SUCCESS
}
