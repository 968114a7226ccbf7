/*
 * Feed row offering a club invitation; itemId hashes the club, the inviter and the nullable
 * invitation id, so a change to any of them changes it.
 */
package ru.jaltatec.app.ui.main.sections.feed.data

import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.models.Club
import ru.jaltatec.core.networking.models.Inviter

data class FeedClubInvitationItem(
    val club: Club,
    val inviter: Inviter,
    val invitationId: Long?
) : FeedItem() {
    override val itemId: Long
        get() = hashCode().toLong()
    override val viewType: ViewType
        get() = ViewType.FEED_CLUB_INVITATION
}
