/*
 * Renders a club invitation as one line of text, with the inviter's name in blue followed by an
 * invite phrase that depends on the inviter's sex and names the club. It also wires the join and
 * refuse buttons. The nested ClickListener adds three invitation callbacks to the feed listener,
 * and each one receives the club id and the invitation id.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import ru.jaltatec.app.R
import ru.jaltatec.app.databinding.ItemFeedClubInvitationBinding
import ru.jaltatec.app.ui.main.sections.feed.data.FeedClubInvitationItem
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener

class FeedClubInvitationHolder(
    val viewBinding: ItemFeedClubInvitationBinding,
    val clickListener: ClickListener
) : FeedItemHolder<FeedClubInvitationItem>(viewBinding.root) {

    interface ClickListener : FeedItemClickListener {
        fun onInvitationJoinClick(clubId: Long?, invitationId: Long?)
        fun onInvitationRefuseClick(clubId: Long?, invitationId: Long?)
        fun onInvitationShown(clubId: Long?, invitationId: Long?)
    }

    var invitation: FeedClubInvitationItem? = null

    override fun applyData(data: FeedClubInvitationItem) {
        invitation = data
        with(viewBinding) {
            val inviterName = data.inviter.name
            val clubName = data.club.name
            // Only the exact string "Female" picks the female phrase; any other value, including
            // null, gets the male one.
            val invitationText = if (data.inviter.sex == "Female") {
                root.context.getString(R.string.female_invite_to, clubName)
            } else {
                root.context.getString(R.string.male_invite_to, clubName)
            }

            val inviterNameSpan =
                ForegroundColorSpan(ContextCompat.getColor(root.context, R.color.dk_default_blue))
            val signedName = SpannableStringBuilder()
                .append(inviterName.orEmpty(), inviterNameSpan, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE)
                .append(" ")
                .append(invitationText)
            invitationTextView.text = signedName

            // Runs on every applyData call, so each rebind of this row reports the invitation
            // again.
            clickListener.onInvitationShown(data.club.id, data.invitationId)

            joinInvitationButton.setOnClickListener {
                clickListener.onInvitationJoinClick(data.club.id, data.invitationId)
            }
            refuseInvitationButton.setOnClickListener {
                clickListener.onInvitationRefuseClick(data.club.id, data.invitationId)
            }
        }
    }
}
