/*
 * Binds one outgoing chat message to its item layout: the text or a stashed placeholder, the
 * attachments, the sent or displayed marker, the edited label and time, and a tail on the item
 * whose group position is zero. bindTo stores the message first, because the holder's derived
 * flags and the attachment long-click handlers read it later.
 */
package ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.viewHolder

import android.view.LayoutInflater
import android.view.View
import ru.jaltatec.app.R
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.databinding.ItemChatImageAttachmentBinding
import ru.jaltatec.app.databinding.ItemChatOutgoingMessageBinding
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.data.MessengerAttachment
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.AttachmentPreviewProvider
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.data.ChatMessageWrapper
import ru.jaltatec.chat.data.ChatMessageWithAuthor
import ru.jaltatec.chat.db.entity.ChatMessage
import java.util.concurrent.TimeUnit

class OutgoingMessageViewHolder(
    val viewBinding: ItemChatOutgoingMessageBinding,
    override val clickListener: ChatItemViewHolder.ClickListener,
    private var attachmentPreviewProvider: AttachmentPreviewProvider?
) : ChatItemViewHolder<ChatMessageWrapper>(viewBinding.root) {

    /**
     * Set only in bindTo; reading it earlier, through the holder flags or an image long-click,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var messageWithAuthor: ChatMessageWithAuthor

    /**
     * Recomputed on every read from whichever message was bound last.
     */
    private val isIncomingMessageHolder: Boolean get() = messageWithAuthor.message.isIncoming
    private val isOutgoingMessageHolder: Boolean get() = !isIncomingMessageHolder

    override fun bindTo(chatItem: ChatMessageWrapper) {

        // Must run before the other steps, since the tail check and the image long-click handlers
        // read this property.
        messageWithAuthor = chatItem.data

        viewBinding.root.setOnClickListener { clickListener.itemClick(chatItem, it) }
        viewBinding.root.setOnLongClickListener { clickListener.itemLongClick(chatItem.data, it) }

        // text
        bindMessage(chatItem.linkLessText, messageWithAuthor.isStashed)

        // attachments
        displayAttachments(chatItem.attachments, messageWithAuthor.isStashed)

        // sentState marker
        bindSentMarker(chatItem.data)

        // bind state
        bindTimeAndState(chatItem.data)

        // display tail
        viewBinding.rightTailImageView.setVisibility(isOutgoingMessageHolder && chatItem.groupPosition == 0)
    }

    private fun bindTimeAndState(data: ChatMessageWithAuthor) {
        with(viewBinding) {
            // The label text is cleared when the message is unchanged, so a recycled view keeps no
            // old label.
            changedTextView.text = if (data.isChanged) changedTextView.context.getString(R.string.changed_label) else ""
            changedTextView.setVisibility(data.isChanged)
            // A null creation time falls back to 1 ms, which toSeconds truncates to 0, so the
            // epoch second 0 is formatted; 90000 ms would give 90 s.
            timeTextView.text = DateFormat.dateFromTimestamp(
                timestamp = TimeUnit.MILLISECONDS.toSeconds(data.message.createdDateTime ?: 1),
                template = "HH:mm"
            )
        }
    }

    private fun bindMessage(text: String, isStashed: Boolean) {
        with(viewBinding) {
            // A blank text that isn't stashed, such as "  ", hides the view as INVISIBLE.
            messageTextView.setVisibility(isStashed || text.isNotBlank(), hiddenValue = View.INVISIBLE)
            messageTextView.text =
                if (isStashed) root.context.getString(R.string.message_stashed)
                else text
        }
    }

    private fun bindSentMarker(chatItem: ChatMessageWithAuthor) {
        // A null isOutgoing counts as false; markers need a null or empty group.
        val shouldPlaceSentMarker = chatItem.message.isOutgoing == true && chatItem.message.group.isNullOrEmpty()
        // sentState is stored as a string and compared with enum names; any other state shows
        // neither marker.
        val isSent = chatItem.message.sentState == ChatMessage.SentState.Sent.name
        val isDisplayed = chatItem.message.sentState == ChatMessage.SentState.Displayed.name
        with(viewBinding) {
            sentImageView.setVisibility(isSent && shouldPlaceSentMarker)
            displayedImageView.setVisibility(isDisplayed && shouldPlaceSentMarker)
        }
    }

    private fun displayAttachments(attachmentLinks: List<MessengerAttachment>, isStashed: Boolean) {
        with(viewBinding) {
            // Holders are reused, so the previous message's attachment views are removed before
            // new ones are added.
            attachmentContainer.removeAllViews()
            // Stashed messages hide the container even though their attachment views are still
            // inflated below.
            attachmentContainer.setVisibility(attachmentLinks.isNotEmpty() && !isStashed)
            val images = attachmentLinks.filter { it.isImage }
            val files = attachmentLinks.filter { !it.isImage }
            // forCount is the size of the full list, so two images plus one file pass a count of
            // 3.
            images.forEachIndexed { index, attachment ->
                val binding = ItemChatImageAttachmentBinding.inflate(LayoutInflater.from(root.context), viewBinding.attachmentContainer, false)
                // Long-pressing an image reports the whole message, as a long-press on the item
                // root does.
                binding.root.setOnLongClickListener { clickListener.itemLongClick(messageWithAuthor, it) }
                bindImageAttachment(
                    viewBinding = binding,
                    root = attachmentContainer,
                    attachmentPreviewProvider = attachmentPreviewProvider,
                    attachmentLink = attachment.link,
                    containerId = attachment.containerId,
                    forCount = attachmentLinks.size,
                    forIndex = index
                )
            }
            // Non-image attachments are bound only after every image has been handled.
            files.forEach { attachment ->
                bindAttachment(
                    view = LayoutInflater.from(viewBinding.root.context).inflate(R.layout.item_chat_outgoing_attachment, viewBinding.attachmentContainer, false),
                    root = attachmentContainer,
                    name = attachment.name,
                    link = attachment.link
                )
            }
        }
    }
}
