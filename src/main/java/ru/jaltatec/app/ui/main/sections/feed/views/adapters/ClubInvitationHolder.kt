/*
 * Binds a club invitation feed item to its row view. It builds a message with the inviter's name
 * tinted blue, followed by a gendered invite sentence naming the club, and wires the join and
 * refuse buttons to the supplied ClickListener. applyData stores the item in invitation and
 * reattaches both listeners on every call, so a reused row reports the ids of the item it was most
 * recently bound to.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.button.MaterialButton

import ru.jaltatec.app.R
import ru.jaltatec.app.ui.main.sections.feed.data.FeedClubInvitationItem
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class ClubInvitationHolder(val view: View, val clickListener: ClickListener) :
    FeedItemHolder<FeedClubInvitationItem>(view) {

    var invitation: FeedClubInvitationItem? = null

    override fun applyData(data: FeedClubInvitationItem?, paid: Boolean) {
        invitation = data

        val inviterName = data?.inviter?.name
        val clubName = data?.club?.name
        // Any sex value other than exactly "Female", including null or a missing inviter, selects
        // the male wording.
        val invitationText =
            if (data?.inviter?.sex == "Female")
                view.context.getString(R.string.female_invite_to, clubName)
            else
                view.context.getString(R.string.male_invite_to, clubName)

        val colorBlue = ContextCompat.getColor(view.context, R.color.bright_blue)

        val ssb = SpannableStringBuilder().apply {
            // With SPAN_INCLUSIVE_EXCLUSIVE, text appended after the name falls outside the span,
            // so only the name is blue. A null name adds nothing, so the message then starts with
            // a space.
            append(inviterName.orEmpty(), ForegroundColorSpan(colorBlue), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append(" ").append(invitationText)
        }
        view.findViewById<TextView>(R.id.invitationTextView)
            .text = ssb

        // The ids are read at click time from the data captured for this bind. Either id may be
        // null if the item, its club or its invitation id is missing.
        view.findViewById<MaterialButton>(R.id.joinInvitationButton).setOnClickListener {
            clickListener.onInvitationJoinClick(data?.club?.id, data?.invitationId)
        }

        view.findViewById<MaterialButton>(R.id.refuseInvitationButton).setOnClickListener {
            clickListener.onInvitationRefuseClick(data?.club?.id, data?.invitationId)
        }
    }

    interface ClickListener : FeedItemClickListener {
        fun onInvitationJoinClick(clubId: Long?, invitationId: Long?)
        fun onInvitationRefuseClick(clubId: Long?, invitationId: Long?)
    }
}
