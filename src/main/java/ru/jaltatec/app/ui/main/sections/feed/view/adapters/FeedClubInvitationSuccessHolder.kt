/*
 * Fills the row's text with the you_join_to_club_s string formatted with the club's name. Nothing
 * else is bound, so the row has no click handling and stores no item.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters

import ru.jaltatec.app.R
import ru.jaltatec.app.databinding.ItemFeedClubInvitationJoinSuccessBinding
import ru.jaltatec.app.ui.main.sections.feed.data.FeedClubInvitationSuccessItem
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder

class FeedClubInvitationSuccessHolder(
    val viewBinding: ItemFeedClubInvitationJoinSuccessBinding
) : FeedItemHolder<FeedClubInvitationSuccessItem>(viewBinding.root) {

    override fun applyData(data: FeedClubInvitationSuccessItem) {
        with(viewBinding) {
            invitationTextView.text = root.context.getString(R.string.you_join_to_club_s, data.club.name)
        }
    }
}
