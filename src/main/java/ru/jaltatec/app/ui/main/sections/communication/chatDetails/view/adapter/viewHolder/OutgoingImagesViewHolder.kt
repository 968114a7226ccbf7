/*
 * Binds an outgoing message that is shown as images only: its image attachments, a delivery
 * marker, an edit label and the send time. bindTo stores the message in a lateinit field before
 * anything else, because the long-click lambdas read it when they fire. Non-image attachments are
 * filtered out and not drawn by this holder.
 */
package ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.viewHolder

import android.view.LayoutInflater
import ru.jaltatec.app.R
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.databinding.ItemChatImageAttachmentBinding
import ru.jaltatec.app.databinding.ItemChatOutgoingImagesBinding
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.data.MessengerAttachment
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.AttachmentPreviewProvider
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.data.ChatMessageWrapper
import ru.jaltatec.chat.data.ChatMessageWithAuthor
import ru.jaltatec.chat.db.entity.ChatMessage
import java.util.concurrent.TimeUnit

class OutgoingImagesViewHolder(
    val viewBinding: ItemChatOutgoingImagesBinding,
    override val clickListener: ChatItemViewHolder.ClickListener,
    private var attachmentPreviewProvider: AttachmentPreviewProvider?
) : ChatItemViewHolder<ChatMessageWrapper>(viewBinding.root) {

    /**
     * Set at the start of each bindTo so that image long clicks report the message currently
     * bound.
     */
    private lateinit var messageWithAuthor: ChatMessageWithAuthor

    override fun bindTo(chatItem: ChatMessageWrapper) {
        val chatItemLocal = chatItem.data
        messageWithAuthor = chatItemLocal
        displayAttachments(chatItem.attachments, chatItemLocal.isStashed)
        bindSentMarker(chatItemLocal)
        bindTimeAndState(chatItemLocal)
    }

    private fun bindTimeAndState(chatItem: ChatMessageWithAuthor) {
        viewBinding.changedTextView.run {
            text = if (chatItem.isChanged) context.getString(R.string.changed_label) else ""
            setVisibility(chatItem.isChanged)
        }
        val date =
            TimeUnit.MILLISECONDS.toSeconds(chatItem.message.createdDateTime ?: 1) // if a date is not set set a date to 01.01.1970
        viewBinding.timeTextView.text = DateFormat.dateFromTimestamp(date, "HH:mm")
    }

    /**
     * Both markers appear only in direct chats, where the group is null or empty, and group
     * messages show neither. sentState is a string compared with the enum constant names, so a
     * state of Sent shows only the sent icon and Displayed shows only the displayed icon.
     */
    private fun bindSentMarker(chatItem: ChatMessageWithAuthor) {
        val isIndividualMessage = chatItem.message.group.isNullOrEmpty()
        val isSent = chatItem.message.sentState == ChatMessage.SentState.Sent.name
        val isDisplayed = chatItem.message.sentState == ChatMessage.SentState.Displayed.name && isIndividualMessage
        viewBinding.sentImageView.setVisibility(isSent && isIndividualMessage)
        viewBinding.displayedImageView.setVisibility(isDisplayed)
    }

    private fun displayAttachments(
        attachmentLinks: List<MessengerAttachment>,
        stashed: Boolean
    ) {
        // Clears the views left by the previous bind of this recycled holder.
        viewBinding.attachmentsContainer.removeAllViews()
        viewBinding.attachmentsContainer.setVisibility(attachmentLinks.isNotEmpty() && !stashed)
        val imageAttachments =
            attachmentLinks.filter { it.isImage() }

        imageAttachments.forEachIndexed { index, attachment ->
            val imageBinding =
                ItemChatImageAttachmentBinding.inflate(
                    LayoutInflater.from(viewBinding.root.context),
                    viewBinding.attachmentsContainer,
                    false
                ).apply {
                    root.setOnLongClickListener {
                        clickListener.itemLongClick(messageWithAuthor, it)
                    }
                }
            // The index counts only images, while the total is the size of the full attachment
            // list, files included.
            bindImageAttachment(
                imageBinding,
                viewBinding.attachmentsContainer,
                attachmentPreviewProvider,
                attachment.link,
                attachment.containerId,
                index,
                attachmentLinks.size
            )
        }
    }
}
