/*
 * Binds one chat row of the chats list, either fully or from a change Bundle. bindTo picks the
 * path: with no Bundle payload it fills every view from the item, and with one it redraws only the
 * parts whose keys the Bundle holds. Both paths share the same helpers for the preview, unread
 * badge, online marker and avatar, so a full bind and a partial bind of the same data draw the
 * same row. trustedHosts, fixed at construction, decide which links in the last message count as
 * attachments.
 */
package ru.jaltatec.app.ui.main.sections.communication.chat.view.adapter

import android.content.Context
import android.os.Bundle
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.net.URLDecoder
import ru.jaltatec.app.R
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.databinding.ItemChatGroupBinding
import ru.jaltatec.chat.data.ChatMessageWithAuthor
import ru.jaltatec.chat.data.ChatWithMessages
import ru.jaltatec.chat.db.entity.ChatPresence
import ru.jaltatec.chat.db.entity.Contact
import ru.jaltatec.core_ui.LetterAvatar

/**
 * A chat row: avatar, name, last message preview (with its author in group chats), time, unread
 * count and online marker. Partial binds take the Bundle built by ChatInfoItemDiffCallback.
 */
class ChatWithMessagesViewHolder(
    val viewBinding: ItemChatGroupBinding,
    private val clickListener: ChatInfoItemClickListener,
    private val trustedHosts: List<String>
) : ChatInfoItemViewHolder<ChatWithMessages>(viewBinding.root) {

    override fun bindTo(chatInfoItem: ChatWithMessages, diff: List<Any>?) {
        // The listener is reset on every bind, partial ones included, so it captures the latest
        // item.
        viewBinding.root.setOnClickListener { clickListener.chatClick(it, chatInfoItem) }
        // Only the first payload is looked at. A null or empty list, or a first payload that is
        // not a Bundle, falls back to a full bind.
        val payload = diff?.firstOrNull() as? Bundle
        if (payload == null) {
            bindTo(chatInfoItem)
        } else {
            bindDifference(chatInfoItem, payload)
        }
    }

    private fun bindTo(chatInfoItem: ChatWithMessages) {
        val chat = chatInfoItem.chat
        viewBinding.contactNameTextView.text = chat.name
        displayAvatar(chat.avatar, chat.initials)
        bindLastMessage(chatInfoItem.lastMessage, chat.isGroupChat)
        bindUnreadCount(chat.unreadMessagesCount)
        bindPresence(chatInfoItem.presence)
    }

    /**
     * Each key present triggers one helper, and an absent key leaves that part as it was drawn
     * before. The chat name is never touched on this path.
     */
    private fun bindDifference(chatInfoItem: ChatWithMessages, diff: Bundle) {
        // IS_GROUP_CHAT_EXTRA is read together with the last message. getBoolean gives false when
        // that key is absent, so the author prefix is then left out.
        if (diff.containsKey(ChatInfoItemDiffCallback.LAST_MESSAGE_EXTRA)) {
            bindLastMessage(
                diff.getSerializable(ChatInfoItemDiffCallback.LAST_MESSAGE_EXTRA) as? ChatMessageWithAuthor,
                diff.getBoolean(ChatInfoItemDiffCallback.IS_GROUP_CHAT_EXTRA)
            )
        }
        // The new avatar comes from the Bundle, while the fallback initials come from the current
        // item.
        if (diff.containsKey(ChatInfoItemDiffCallback.AVATAR_EXTRA)) {
            displayAvatar(diff.getString(ChatInfoItemDiffCallback.AVATAR_EXTRA), chatInfoItem.chat.initials)
        }
        if (diff.containsKey(ChatInfoItemDiffCallback.UNREAD_EXTRA)) {
            bindUnreadCount(diff.getInt(ChatInfoItemDiffCallback.UNREAD_EXTRA))
        }
        if (diff.containsKey(ChatInfoItemDiffCallback.PRESENCE_EXTRA)) {
            bindPresence(diff.getSerializable(ChatInfoItemDiffCallback.PRESENCE_EXTRA) as? ChatPresence)
        }
    }

    private fun bindLastMessage(lastMessage: ChatMessageWithAuthor?, isGroupChat: Boolean) {
        val context = viewBinding.root.context
        // This is empty when there is no message or no author, and the group prefix check and the
        // system texts rely on that.
        val authorName = lastMessage?.auth?.shortName ?: ""
        // The branches are checked in order, so a system message shows its system text even if it
        // is also stashed.
        val text = when {
            lastMessage == null -> ""
            // isSystem is compared with true so that a null flag counts as a normal message.
            lastMessage.message.isSystem == true -> systemMessageText(context, lastMessage, authorName)
            lastMessage.isStashed -> context.getString(R.string.message_stashed)
            else -> {
                val changedLabel = context.getString(R.string.changed_label)
                val messageText = lastMessage.getCorrectedTextWithoutAttachments(trustedHosts, changedLabel)
                val filename = getLastAttachmentFilename(lastMessage.getAttachmentLinks(trustedHosts))
                // A message that is only an attachment gets no leading space. Empty text and file
                // a.pdf give " [a.pdf]", which is trimmed to "[a.pdf]". From author Ann in a group
                // chat the row then reads "Ann: [a.pdf]".
                val preview = if (filename.isNotEmpty()) "$messageText [$filename]".trim() else messageText
                // In group chats an incoming preview starts with its author.
                if (isGroupChat && lastMessage.message.isIncoming && authorName.isNotEmpty()) {
                    "$authorName: $preview"
                } else {
                    preview
                }
            }
        }
        viewBinding.lastMessageTextView.text = text
        // An empty preview, as for a chat with no messages, hides the line instead of leaving a
        // blank one.
        viewBinding.lastMessageTextView.setVisibility(text.isNotEmpty())

        val time = lastMessage?.message?.createdDateTime
        // The timestamp is in milliseconds and is formatted in seconds.
        viewBinding.timeTextView.text = if (time != null) formatTime(time / 1000, context) else ""
        // The time view is hidden when the message or its timestamp is missing.
        viewBinding.timeTextView.setVisibility(time != null)
    }

    private fun systemMessageText(context: Context, lastMessage: ChatMessageWithAuthor, authorName: String): String {
        // A missing author or sex counts as not male, so the female string is used.
        val isMale = lastMessage.auth?.sex == Contact.Sex.Male.name
        // Only the exact text "member" selects the added-to-chat string. Any other system text is
        // shown as leaving the chat.
        return if (lastMessage.message.text == "member") {
            context.getString(if (isMale) R.string.added_to_chat_male else R.string.added_to_chat_female, authorName)
        } else {
            context.getString(if (isMale) R.string.s_leave_chat_male else R.string.s_leave_chat_female, authorName)
        }
    }

    private fun bindUnreadCount(count: Int) {
        // The count is written even when the badge is hidden. Zero and negative counts hide the
        // badge.
        viewBinding.unreadCountTextView.text = count.toString()
        viewBinding.unreadCountTextView.setVisibility(count > 0)
    }

    private fun bindPresence(presence: ChatPresence?) {
        // A null presence or a null online flag hides the marker.
        viewBinding.onlineMarkerImageView.setVisibility(presence?.isOnline == true)
    }

    /**
     * Takes the last link only and returns the text after "filename=" up to the next & or the end.
     * For "id=1&filename=a%20b.pdf&x=2" that is "a b.pdf". A null list, an empty list or a link
     * with no filename parameter gives an empty string.
     */
    private fun getLastAttachmentFilename(links: List<String>?): String =
        links?.lastOrNull()?.let {
            // Decoded first so that the regex sees a literal "filename=".
            val input = URLDecoder.decode(it, "UTF-8")
            "(?<=filename=)([^&]+)".toRegex().find(input)?.value
        } ?: ""

    /**
     * If the avatar fails to load, a circle-cropped letter avatar built from the initials is shown.
     */
    private fun displayAvatar(avatar: String?, initials: String?) {
        val context = viewBinding.root.context
        // The main request and the fallback request get the same circle-crop options, so both
        // avatars have the same shape.
        val options = RequestOptions().circleCrop()
        Glide.with(context)
            .load(avatar)
            .apply(options)
            .error(Glide.with(viewBinding.contactAvatar).load(LetterAvatar.createAvatar(context, initials ?: "")).apply(options))
            .into(viewBinding.contactAvatar)
    }

    /**
     * Today gives "HH:mm", yesterday a localized word, anything older "d MMM".
     */
    private fun formatTime(time: Long, context: Context): CharSequence =
        if (DateFormat.isToday(time)) {
            DateFormat.dateFromTimestamp(time, "HH:mm")
        } else if (DateFormat.isYesterday(time)) {
            context.getString(R.string.yesterday)
        } else {
            DateFormat.dateFromTimestamp(time, "d MMM")
        }
}
