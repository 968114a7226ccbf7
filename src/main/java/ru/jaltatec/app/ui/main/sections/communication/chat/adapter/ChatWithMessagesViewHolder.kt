package ru.jaltatec.app.ui.main.sections.communication.chat.adapter

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.transitionseverywhere.ChangeText
import java.net.URLDecoder
import kotlinx.android.synthetic.main.item_chat_group.view.*
import ru.jaltatec.app.R
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.core.utils.LetterAvatar
import ru.jaltatec.chat.data.ChatInfo
import ru.jaltatec.chat.data.ChatWithMessages
import ru.jaltatec.chat.data.responses.Role
import ru.jaltatec.chat.db.entity.Contact
import ru.jaltatec.chat.ui.chats.adapter.ChatInfoItemClickListener
import ru.jaltatec.chat.ui.chats.adapter.ChatInfoItemViewHolder
import ru.jaltatec.chat.ui.chats.repository.AttachmentRepository

class ChatWithMessagesViewHolder(val view: View, private val clickListener: ChatInfoItemClickListener, private val attachmentRepository: AttachmentRepository) :
        ChatInfoItemViewHolder<ChatWithMessages>(view) {

    /**
     * Full bind of one chat row: avatar, name, author, time, preview text and markers.
     */
    fun bindTo(chatInfoItem: ChatWithMessages) {
        val options = RequestOptions().circleCrop()
        val initials = chatInfoItem.chat.initials
        val lastMessage = chatInfoItem.lastMessage
        displayAvatar(view, chatInfoItem.chat, options, initials)

        view.contactName.text = if (chatInfoItem.chat.type == ChatInfo.Type.Group.name) {
            chatInfoItem.chat.name
        } else {
            if((chatInfoItem.chat.name ?: "") == Role.Student.name) chatInfoItem.chat.name else chatInfoItem.chat.name
        }
        val suffix = if(lastMessage?.auth?.isClassTeacher == true) " (${view.context.getString(R.string.class_teacher_short)})" else ""
        // When auth is absent this text reads "null", but the author view is then hidden by the
        // next line.
        view.lastMessageAuthor.text = lastMessage?.auth?.shortName + suffix
        setVisibility(view.lastMessageAuthor, lastMessage?.auth != null && lastMessage.message.isSystem == false)
        // The timestamp is in milliseconds and is divided into seconds before formatting. For
        // example, 1500 gives 1. A missing time becomes 0, and the time view is hidden below.
        view.timeTextView.text = formatTime((lastMessage?.message?.createdDateTime ?: 0L) / 1000, view.context)
        val authorName = lastMessage?.auth?.shortName.toString()
        val changedLabel = view.context.getString(R.string.changed_label)
        var finalMessageText=  when {
            lastMessage?.isStashed == true -> view.context.getString(R.string.message_stashed)
            lastMessage != null -> lastMessage.getCorrectedTextWithoutAttachments(attachmentRepository.trustedHosts, changedLabel)
            else -> null
        }
        // Only the last attachment link is shown, appended to the preview in brackets.
        val attachmentLinks = lastMessage?.getAttachmentLinks(attachmentRepository.trustedHosts)
        val filename = getLastAttachmentFilename(attachmentLinks)
        if (filename.isNotEmpty())
            finalMessageText = "$finalMessageText [$filename]"

        view.lastMessage.text = if (lastMessage?.message?.isSystem == true) {
            val systemText = when (chatInfoItem.lastMessage?.message?.text) {
                "member" -> {
                    if(lastMessage.auth?.sex == Contact.Sex.Male.name)  view.context.getString(R.string.added_to_chat_male,authorName)
                    else view.context.getString(R.string.added_to_chat_female,authorName)
                }
                else -> {
                    if(lastMessage.auth?.sex == Contact.Sex.Male.name) view.context.getString(R.string.s_leave_chat_male, authorName)
                    else view.context.getString(R.string.s_leave_chat_female, authorName)
                }
            }
            // When shortName is null, authorName is the string "null", so this strips it from the
            // system text.
            systemText.replace("null", "")
        } else
            finalMessageText

        val visibility: Boolean = lastMessage?.message?.createdDateTime != null
        setVisibility(view.timeTextView, visibility)


        // Visibility follows the raw message text, not the preview string built above.
        val isTextNullOrEmpty = lastMessage?.message?.text?.isNullOrEmpty() ?: true
        setVisibility(view.lastMessage, !isTextNullOrEmpty)

        val markerVisibility = chatInfoItem.lastMessage?.message?.isViewed == false
        // INVISIBLE keeps the marker's space, so the row layout does not shift.
        setVisibility(view.isViewedMarker, markerVisibility, View.INVISIBLE)
        setVisibility(view.onlineMarkerImageView, chatInfoItem.presence?.isOnline == true)
    }

    private fun getLastAttachmentFilename(links: List<String>?): String =
        links?.lastOrNull()?.let {
            // The link is decoded first so that the regex sees a literal "filename=". The match
            // runs up to the next '&'. For example, "?filename=a%20b.pdf&x=1" gives "a b.pdf".
            val input = URLDecoder.decode(it, "UTF-8")
            "(?<=filename=)([^&]+)".toRegex().find(input)?.value
        } ?: ""


    /**
     * The click listener is reset on every bind, partial ones included, so it always captures the
     * latest item.
     */
    override fun bindTo(chatInfoItem: ChatWithMessages, diff: List<Any>?) {
        view.setOnClickListener { clickListener.chatClick(view, chatInfoItem) }
        // An empty payload list means a full rebind. Otherwise only the first payload is used, and
        // only if it is a Bundle.
        if (diff.isNullOrEmpty()) {
            bindTo(chatInfoItem)
        } else {
            (diff?.get(0) as? Bundle)?.let {
                bindDifference(it)
            }
        }
    }

    private fun bindDifference(diff: Bundle) {
        val changeText = ChangeText().apply {
            setChangeBehavior(3)
        }

        if (diff.containsKey("text")) {
            changeText.addTarget(view.lastMessage)
            changeText.setDuration(150L)
            TransitionManager.beginDelayedTransition(view.itemChatRoot, changeText)
            view.lastMessage.text = diff.getString("text")
        }

        if (diff.containsKey("name")) {
            changeText.addTarget(view.contactName)
            view.contactName.text = diff.getString("name")
        }

        if (diff.containsKey("lastMessageAuthor")) {
            changeText.addTarget(view.lastMessageAuthor)
            view.lastMessageAuthor.text = diff.getString("lastMessageAuthor")
        }

        if (diff.containsKey("time")) {
            changeText.addTarget(view.timeTextView)
            // The bundle holds milliseconds, scaled the same way as in the full bind.
            view.timeTextView.text = formatTime(diff.getLong("time") / 1000, view.context)
        }

        if (diff.containsKey("isViewed")) {
            val transition = Fade().setInterpolator(LinearOutSlowInInterpolator())
            transition.addTarget(view.isViewedMarker)
            TransitionManager.beginDelayedTransition(view.itemChatRoot, transition)

            // The marker shows while the message is unread.
            val markerVisibility = !diff.getBoolean("isViewed")
            setVisibility(view.isViewedMarker, markerVisibility, View.INVISIBLE)
        }
    }

    /**
     * If the avatar fails to load, a letter avatar built from the initials is shown with the same
     * circle crop.
     */
    private fun displayAvatar(view: View, data: ChatInfo?, options: RequestOptions, initials: String?) {
        Glide.with(view.context)
                .load(data?.avatar)
                .apply(options)
                .error(Glide.with(view).load(LetterAvatar.createAvatar(view.context, initials)).apply(options))
                .into(view.contactAvatar)
    }

    /**
     * Today gives "HH:mm", yesterday gives a localized word, and anything older gives "d MMM". A
     * null time gives an empty string.
     */
    private fun formatTime(time: Long?, context: Context): CharSequence {
        return if (time != null) {
            if (DateFormat.isToday(time)) {
                DateFormat.dateFromTimestamp(time, "HH:mm")
            } else {
                if (DateFormat.isYesterday(time)) {
                    context.getString(R.string.yesterday)
                } else {
                    DateFormat.dateFromTimestamp(time, "d MMM")
                }
            }
        } else {
            ""
        }
    }
}
