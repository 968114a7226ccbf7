/*
 * Binds an incoming chat message row: the author avatar, text, attachments, edit label, time and
 * bubble tail. bindTo stores the wrapped message in a lateinit field first, and the helper getters
 * and long-click lambdas read that field afterwards. Attachments are split into images, bound
 * through bindImageAttachment, and other files, bound through bindAttachment. Because the holder
 * is reused, each bind clears or overwrites what the previous message left behind, including the
 * attachment views and any pending Glide load.
 */
package ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.util.concurrent.TimeUnit
import ru.jaltatec.app.R
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.databinding.ItemChatImageAttachmentBinding
import ru.jaltatec.app.databinding.ItemChatIncomingMessageBinding
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.data.MessengerAttachment
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.AttachmentPreviewProvider
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.data.ChatMessageWrapper
import ru.jaltatec.chat.data.ChatMessageWithAuthor
import ru.jaltatec.chat.db.entity.Contact
import ru.jaltatec.core_ui.LetterAvatar

class IncomingMessageViewHolder(
    val viewBinding: ItemChatIncomingMessageBinding,
    override val clickListener: ChatItemViewHolder.ClickListener,
    private var attachmentPreviewProvider: AttachmentPreviewProvider?
) : ChatItemViewHolder<ChatMessageWrapper>(viewBinding.root) {

    /**
     * Assigned at the start of every bindTo, so the getters below and the click lambdas always see
     * the message currently bound; reading them before the first bind throws.
     */
    private lateinit var messageWithAuthor: ChatMessageWithAuthor

    private val isGroupMessageHolder
        get() = !messageWithAuthor.message.group.isNullOrBlank()
    private val isIncomingMessageHolder
        get() = messageWithAuthor.message.isIncoming
    private val isOutgoingMessageHolder
        get() = !isIncomingMessageHolder
    /**
     * Row and avatar clicks pass the whole wrapper, while long clicks pass only the inner message.
     */
    override fun bindTo(chatItem: ChatMessageWrapper) {
        val chatItemLocal = chatItem.data
        messageWithAuthor = chatItemLocal

        viewBinding.root.setOnClickListener {
            clickListener.itemClick(chatItem, it)
        }
        viewBinding.avatarImageView.setOnClickListener {
            clickListener.itemClick(chatItem, it)
        }

        viewBinding.root.setOnLongClickListener {
            clickListener.itemLongClick(chatItemLocal, it)
        }

        val author = chatItemLocal.author
        // The avatar shows only for incoming group messages: the first of a run (groupPosition 0)
        // is VISIBLE, later ones are INVISIBLE so their bubbles stay aligned, and direct chats use
        // GONE.
        val avatarVisibility = if (isGroupMessageHolder && !isOutgoingMessageHolder) {
            if (chatItem.groupPosition == 0) View.VISIBLE else View.INVISIBLE
        } else {
            View.GONE
        }

        // With no author, any pending or finished Glide load is cleared so a recycled view does
        // not keep the previous author's picture.
        author?.let { displayAvatar(viewBinding.avatarImageView, it, avatarVisibility) } ?: run {
            Glide.with(viewBinding.avatarImageView).clear(viewBinding.avatarImageView)
            viewBinding.avatarImageView.visibility = avatarVisibility
        }

        bindMessage(chatItem.linkLessText, chatItemLocal.isStashed)

        // display attached content
        displayAttachments(chatItem.attachments, chatItemLocal.isStashed)

        bindTimeAndState(chatItemLocal)

        viewBinding.leftTailImageView.setVisibility(isIncomingMessageHolder && chatItem.groupPosition == 0)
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

    private fun bindMessage(text: String, isStashed: Boolean) {
        // A stashed message always shows the placeholder text instead of its own text.
        viewBinding.messageTextView.text = if (isStashed) {
            viewBinding.messageTextView.visibility = View.VISIBLE
            viewBinding.root.context.getString(R.string.message_stashed)
        } else {
            viewBinding.messageTextView.setVisibility(!text.isBlank(), View.INVISIBLE)
            text
        }
    }

    private fun displayAttachments(
        attachmentLinks: List<MessengerAttachment>,
        stashed: Boolean
    ) {
        // Views from the previous bind are removed first; otherwise a recycled holder would pile
        // up attachments.
        viewBinding.attachmentContainer.removeAllViews()
        // For stashed messages the container is hidden even though the views below are still
        // inflated into it.
        viewBinding.attachmentContainer.setVisibility(attachmentLinks.isNotEmpty() && !stashed)
        // All images are laid out before any file, whatever their order in the list.
        val imageAttachments =
            attachmentLinks.filter { it.isImage() }
        val fileAttachments =
            attachmentLinks.filterNot { it.isImage() }
        imageAttachments.forEachIndexed { index, attachment ->
            val imageBinding =
                ItemChatImageAttachmentBinding.inflate(
                    LayoutInflater.from(viewBinding.root.context),
                    viewBinding.attachmentContainer,
                    false
                ).apply {
                    // A long press on an image reports the whole message, just like a long press
                    // on the row.
                    root.setOnLongClickListener {
                        clickListener.itemLongClick(messageWithAuthor, it)
                    }
                }
            // The index counts only images, but the total is the size of the full list; with two
            // images and one file, the calls get indices 0 and 1 with a total of 3.
            bindImageAttachment(
                imageBinding,
                viewBinding.attachmentContainer,
                attachmentPreviewProvider,
                attachment.link,
                attachment.containerId,
                index,
                attachmentLinks.size
            )
        }

        fileAttachments.forEach { attachment ->
            val attachmentLayout = LayoutInflater.from(viewBinding.root.context)
                .inflate(
                    R.layout.item_chat_incoming_attachment,
                    viewBinding.attachmentContainer,
                    false
                )
            bindAttachment(
                attachmentLayout,
                viewBinding.attachmentContainer,
                attachment.name,
                attachment.link
            )
        }
    }

    /**
     * Displays avatar image or letter avatar if image isn't available
     */
    private fun displayAvatar(
        view: ImageView?,
        contact: Contact,
        visibility: Int = View.GONE
    ) {
        // Visibility is applied first, and an image is loaded only when the avatar is VISIBLE, so
        // hidden avatars start no request.
        view?.visibility = visibility

        if (visibility == View.VISIBLE) {
            val options = RequestOptions()
                .error(R.drawable.circle)
                .circleCrop()
            view?.let { imageView ->
                val loadLetterAvatar = Glide.with(imageView.context)
                    .load(LetterAvatar.createAvatar(imageView.context, contact.initials))

                // This tries the contact's avatar first, then falls back to a letter avatar made
                // from the initials, and then to the circle drawable. Every step is cropped to a
                // circle.
                Glide.with(imageView.context)
                    .load(contact.avatar)
                    .apply(options)
                    .error(loadLetterAvatar.apply(options))
                    .into(imageView)
            }
        }
    }
}
