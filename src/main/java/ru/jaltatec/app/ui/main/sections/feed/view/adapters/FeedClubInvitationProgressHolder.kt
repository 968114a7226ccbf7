/*
 * Renders an invitation whose join is in progress, using the same text as
 * FeedClubInvitationHolder: the inviter's name in blue, then a phrase chosen by the inviter's sex
 * that names the club. It keeps no reference to the item, sets no click handlers and makes no
 * listener callbacks.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import ru.jaltatec.app.R
import ru.jaltatec.app.databinding.ItemFeedClubInvitationJoinProgressBinding
import ru.jaltatec.app.ui.main.sections.feed.data.FeedClubInvitationInProgressItem
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder

class FeedClubInvitationProgressHolder(
    val viewBinding: ItemFeedClubInvitationJoinProgressBinding
) : FeedItemHolder<FeedClubInvitationInProgressItem>(viewBinding.root) {

    override fun applyData(data: FeedClubInvitationInProgressItem) {
        with(viewBinding) {
            val inviterName = data.inviter.name
            val clubName = data.club.name
            // Any sex value other than exactly "Female" falls through to the male phrase.
            val invitationText = if (data.inviter.sex == "Female") {
                root.context.getString(R.string.female_invite_to, clubName)
            } else {
                root.context.getString(R.string.male_invite_to, clubName)
            }

            val inviterNameSpan =
                ForegroundColorSpan(ContextCompat.getColor(root.context, R.color.dk_default_blue))
            val signedName = SpannableStringBuilder()
                .append(inviterName, inviterNameSpan, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE)
                .append(" ")
                .append(invitationText)
            invitationTextView.text = signedName

        }
    }
}
