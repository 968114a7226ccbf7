/*
 * Feeds chat history items to a RecyclerView and asks for older messages as the user nears the end
 * of the list. getItemViewType maps each item class to a ChatItem.Type ordinal, and
 * onCreateViewHolder maps that ordinal back to one of four view holders, so the two must stay in
 * step. The public, mutable items list is read both by binding and by the scroll listener. The
 * scroll listener also records the first visible position that areListScrolledDown reads.
 */
package ru.jaltatec.app.ui.main.sections.communication.chatDetails.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.jaltatec.app.R
import ru.jaltatec.chat.data.ChatItem
import ru.jaltatec.chat.data.ChatMessageDivider
import ru.jaltatec.chat.data.ChatMessageWithAuthor
import ru.jaltatec.chat.data.ChatNewMessageDivider
import ru.jaltatec.chat.ui.chatDetails.view.ChatMessagesLoadMoreListener
import ru.jaltatec.chat.ui.chats.repository.AttachmentRepository

class ChatAdapter(
    var items: List<ChatItem>?,
    private val chatItemClickListener: ChatItem.ClickListener,
    val loadMoreListener: ChatMessagesLoadMoreListener,
    private val attachmentRepository: AttachmentRepository
) :
    RecyclerView.Adapter<ChatItem.ViewHolder<ChatItem>>() {

    /**
     * Loading more starts once the last visible position is within this many items of the total
     * count.
     */
    private val visibleThreshold = 50
    /**
     * This stays -1 until the first scroll event, so areListScrolledDown returns false before any
     * scroll.
     */
    private var firstVisibleItem: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LayoutInflater.from(parent.context).let {
            (if (viewType == ChatItem.Type.MessageWithUser.ordinal) {
                ChatMessageViewHolder(
                    it.inflate(R.layout.item_chat_message, parent, false),
                    chatItemClickListener,
                    attachmentRepository
                )
            } else if (viewType == ChatItem.Type.SystemMessage.ordinal) {
                ChatSystemMessageViewHolder(it.inflate(R.layout.item_chat_system_message, parent, false))
            } else if (viewType == ChatItem.Type.Divider.ordinal) {
                ChatMessageDividerViewHolder(
                    it.inflate(
                        R.layout.item_chat_text_divider,
                        parent,
                        false
                    )
                )
            } else if (viewType == ChatItem.Type.NewMessagesDivider.ordinal) {
                ChatNewMessageDividerViewHolder(
                    it.inflate(
                        R.layout.item_chat_text_new_messages_divider,
                        parent,
                        false
                    )
                )
            } else {
                // Unknown view types fail here, and the whole result is cast unchecked to
                // ChatItem.ViewHolder<ChatItem>.
                throw Exception("NewChatMessage history item must implement ChatItem interface")
            }) as ChatItem.ViewHolder<ChatItem>
        }

    override fun getItemCount() =
        items?.size ?: 0


    override fun getItemViewType(position: Int): Int {
        // Items are read with !!, so this must not be called while items is null.
        return when (items!![position]) {
            is ChatMessageWithAuthor -> {
                // Only isSystem == true gives SystemMessage, while false or null falls to
                // MessageWithUser. A null message throws.
                if ((items!![position] as ChatMessageWithAuthor).message!!.isSystem == true) {
                    ChatItem.Type.SystemMessage.ordinal
                } else {
                    ChatItem.Type.MessageWithUser.ordinal
                }
            }
            is ChatMessageDivider -> ChatItem.Type.Divider.ordinal
            is ChatNewMessageDivider -> ChatItem.Type.NewMessagesDivider.ordinal
            else -> throw Exception("NewChatMessage history item must implement ChatItem interface")
        }
    }


    fun areListScrolledDown(): Boolean = firstVisibleItem == 0

    override fun onBindViewHolder(holder: ChatItem.ViewHolder<ChatItem>, position: Int) {
        // When items is null, nothing is bound.
        items?.get(position)?.let { holder.bindTo(it) }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The listener is added each time the adapter attaches to a RecyclerView, and it assumes a
        // LinearLayoutManager is set.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?

                val totalItemCount = layoutManager!!.itemCount
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

                // Near the end of the list: request older messages before the last loaded one
                if (totalItemCount <= lastVisibleItem + visibleThreshold) {
                    items?.let {
                        val item =
                            it.filterIsInstance(ChatMessageWithAuthor::class.java).lastOrNull()
                        item?.message?.extId?.let { messageId ->
                            loadMoreListener.loadMoreMessages(messageId)
                        }
                    }

                }
            }
        })
    }
}
