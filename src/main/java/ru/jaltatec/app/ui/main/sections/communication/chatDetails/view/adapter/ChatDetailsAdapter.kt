/*
 * Maps each chat history row to a view type, inflates the matching holder and binds the row to it,
 * while ListAdapter diffs every submitted list using the item callback below. Message rows choose
 * between the incoming, outgoing, outgoing-images and system holders, and every other row kind has
 * a holder of its own. The preview provider is read only when a message holder is created, so
 * holders created before it is set keep null. A scroll listener added on attach pages in older
 * history whenever the oldest end of the list comes near the screen.
 */
package ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.jaltatec.app.databinding.ItemChatAuthorBinding
import ru.jaltatec.app.databinding.ItemChatIncomingMessageBinding
import ru.jaltatec.app.databinding.ItemChatNoMessagesBinding
import ru.jaltatec.app.databinding.ItemChatOutgoingImagesBinding
import ru.jaltatec.app.databinding.ItemChatOutgoingMessageBinding
import ru.jaltatec.app.databinding.ItemChatSystemMessageBinding
import ru.jaltatec.app.databinding.ItemChatTextDividerBinding
import ru.jaltatec.app.databinding.ItemChatTextNewMessagesDividerBinding
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.data.ChatAuthorItem
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.data.ChatDayDivider
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.data.ChatHistoryItem
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.data.ChatMessageWrapper
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.data.ChatNewMessageDivider
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.data.ChatNoMessagesItem
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.viewHolder.ChatAuthorViewHolder
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.viewHolder.ChatDayDividerViewHolder
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.viewHolder.ChatItemViewHolder
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.viewHolder.ChatNewMessageDividerViewHolder
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.viewHolder.ChatNoMessagesViewHolder
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.viewHolder.ChatSystemMessageViewHolder
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.viewHolder.IncomingMessageViewHolder
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.viewHolder.OutgoingImagesViewHolder
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.viewHolder.OutgoingMessageViewHolder
import ru.jaltatec.chat.ui.chatDetails.view.ChatMessagesLoadMoreListener

/**
 * The chat history, newest item first (the list is laid out reversed). Scrolling near the oldest
 * loaded message asks for the history before it.
 */
class ChatDetailsAdapter(
    private val clickListener: ChatItemViewHolder.ClickListener,
    private val loadMoreListener: ChatMessagesLoadMoreListener
) : ListAdapter<ChatHistoryItem, RecyclerView.ViewHolder>(ChatHistoryItemDiffCallback()) {

    /**
     * A holder created while this is null keeps null, and its image attachments then show the
     * loading-error status instead of a preview.
     */
    var attachmentPreviewProvider: AttachmentPreviewProvider? = null

    /**
     * Branch order matters: a system message never reaches the incoming check, and isSystem is
     * compared with true, so a null flag counts as not system.
     */
    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is ChatMessageWrapper -> when {
            item.data.message.isSystem == true -> SYSTEM_MESSAGE
            // Example for outgoing rows: blank text with two image attachments gives
            // OUTGOING_IMAGES, and adding one file gives OUTGOING_MESSAGE. Blank text with no
            // attachments also gives OUTGOING_MESSAGE, because the isNotEmpty check stops all()
            // from being true on an empty list.
            item.data.message.isIncoming -> INCOMING_MESSAGE
            // An outgoing message of images only, without text or files, gets the image bubble.
            item.linkLessText.isBlank() && item.attachments.isNotEmpty() && item.attachments.all { it.isImage() } ->
                OUTGOING_IMAGES
            else -> OUTGOING_MESSAGE
        }
        is ChatAuthorItem -> AUTHOR
        is ChatDayDivider -> DAY_DIVIDER
        is ChatNewMessageDivider -> NEW_MESSAGES_DIVIDER
        is ChatNoMessagesItem -> NO_MESSAGES
        else -> throw IllegalArgumentException("Unknown chat history item $item")
    }

    /**
     * Each type from getItemViewType maps to exactly one holder, and an unknown type throws. Only
     * the three message holders receive the click listener and the current preview provider.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            INCOMING_MESSAGE -> IncomingMessageViewHolder(
                ItemChatIncomingMessageBinding.inflate(inflater, parent, false), clickListener, attachmentPreviewProvider
            )
            OUTGOING_MESSAGE -> OutgoingMessageViewHolder(
                ItemChatOutgoingMessageBinding.inflate(inflater, parent, false), clickListener, attachmentPreviewProvider
            )
            OUTGOING_IMAGES -> OutgoingImagesViewHolder(
                ItemChatOutgoingImagesBinding.inflate(inflater, parent, false), clickListener, attachmentPreviewProvider
            )
            SYSTEM_MESSAGE -> ChatSystemMessageViewHolder(ItemChatSystemMessageBinding.inflate(inflater, parent, false))
            AUTHOR -> ChatAuthorViewHolder(ItemChatAuthorBinding.inflate(inflater, parent, false))
            DAY_DIVIDER -> ChatDayDividerViewHolder(ItemChatTextDividerBinding.inflate(inflater, parent, false))
            NEW_MESSAGES_DIVIDER -> ChatNewMessageDividerViewHolder(
                ItemChatTextNewMessagesDividerBinding.inflate(inflater, parent, false)
            )
            NO_MESSAGES -> ChatNoMessagesViewHolder(ItemChatNoMessagesBinding.inflate(inflater, parent, false))
            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }
    }

    /**
     * The new-messages divider holder is a feed holder rather than a ChatItemViewHolder, so it is
     * matched first and bound through applyData. The unchecked cast relies on getItemViewType and
     * onCreateViewHolder pairing each holder with its item class; a mismatch would fail with
     * ClassCastException inside bindTo.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is ChatNewMessageDividerViewHolder -> holder.applyData(item as ChatNewMessageDivider)
            is ChatItemViewHolder<*> -> (holder as ChatItemViewHolder<ChatHistoryItem>).bindTo(item)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only a LinearLayoutManager is handled; with any other layout manager scrolling
                // requests nothing.
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                // Near the end of the list (the oldest messages): request the history before the
                // oldest loaded message. The dispatcher ignores an id it is already loading.
                if (layoutManager.itemCount <= layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD) {
                    // The oldest row is the one with the smallest createdDateTime, and a null time
                    // counts as Long.MAX_VALUE, so an undated message is chosen only when no row
                    // has a date. Example: itemCount 50 with last visible position 30 gives 50 <=
                    // 50, which triggers a request. With 15 items any scroll triggers one. Nothing
                    // is requested when there are no message rows or when the oldest row's extId
                    // is null.
                    currentList.filterIsInstance<ChatMessageWrapper>()
                        .minByOrNull { it.data.message.createdDateTime ?: Long.MAX_VALUE }
                        ?.data?.message?.extId
                        ?.let { loadMoreListener.loadMoreMessages(it) }
                }
            }
        })
    }

    /**
     * Message rows match by message id, so a message whose content changed is updated in place.
     * Other rows match only when fully equal, so a day divider with new text counts as a new item.
     * Every ChatNoMessagesItem is equal to every other, so the placeholder stays a single item
     * across lists.
     */
    private class ChatHistoryItemDiffCallback : DiffUtil.ItemCallback<ChatHistoryItem>() {
        override fun areItemsTheSame(oldItem: ChatHistoryItem, newItem: ChatHistoryItem): Boolean =
            if (oldItem is ChatMessageWrapper && newItem is ChatMessageWrapper) {
                oldItem.data.message.id == newItem.data.message.id
            } else {
                oldItem == newItem
            }

        /**
         * Data class equality compares the message, groupPosition, attachments and linkLessText,
         * so a change in any of them rebinds the row.
         */
        override fun areContentsTheSame(oldItem: ChatHistoryItem, newItem: ChatHistoryItem): Boolean =
            oldItem == newItem
    }

    companion object {
        /**
         * The number of rows from the last visible position to the oldest end within which older
         * history is requested.
         */
        private const val VISIBLE_THRESHOLD = 20
        /**
         * Type ids only need to be distinct; getItemViewType returns them and onCreateViewHolder
         * switches on them.
         */
        const val INCOMING_MESSAGE = 0
        const val OUTGOING_MESSAGE = 1
        const val OUTGOING_IMAGES = 2
        const val SYSTEM_MESSAGE = 3
        const val AUTHOR = 4
        const val DAY_DIVIDER = 5
        const val NEW_MESSAGES_DIVIDER = 6
        const val NO_MESSAGES = 7
    }
}
