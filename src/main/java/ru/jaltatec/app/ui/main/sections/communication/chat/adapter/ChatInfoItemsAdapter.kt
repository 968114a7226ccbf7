/*
 * Shows a mixed list of chats with messages, group headers, contacts and a load-all-contacts row.
 * getItemViewType maps each item's runtime class to a ChatInfoItem.Type ordinal, and
 * onCreateViewHolder maps that ordinal back to a holder and layout, so the two when blocks must
 * list the same types. Binding passes the item, and any payloads, to the holder's bindTo. A null
 * items list counts as empty.
 */
package ru.jaltatec.app.ui.main.sections.communication.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.jaltatec.app.R
import ru.jaltatec.app.ui.main.sections.communication.participants.adapter.ContactItemViewHolder
import ru.jaltatec.chat.data.ChatInfoItem
import ru.jaltatec.chat.data.ChatWithMessages
import ru.jaltatec.chat.data.responses.LoadAllItem
import ru.jaltatec.chat.db.entity.Contact
import ru.jaltatec.chat.ui.chats.GroupHeader
import ru.jaltatec.chat.ui.chats.adapter.ChatInfoItemClickListener
import ru.jaltatec.chat.ui.chats.adapter.ChatInfoItemViewHolder
import ru.jaltatec.chat.ui.chats.repository.AttachmentRepository

class ChatInfoItemsAdapter(
        var items: List<ChatInfoItem>?,
        private val clickListener: ChatInfoItemClickListener,
        private val attachmentRepository: AttachmentRepository
) : RecyclerView.Adapter<ChatInfoItemViewHolder<ChatInfoItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatInfoItemViewHolder<ChatInfoItem> =
            LayoutInflater.from(parent.context).let {
                when(viewType) {
                    // Chat and contact rows share the item_chat_group layout and differ only by
                    // holder.
                    ChatInfoItem.Type.ChatWithMessages.ordinal -> ChatWithMessagesViewHolder(it.inflate(R.layout.item_chat_group, parent, false), clickListener, attachmentRepository)
                    ChatInfoItem.Type.Contact.ordinal -> ContactItemViewHolder(it.inflate(R.layout.item_chat_group, parent, false), clickListener)
                    ChatInfoItem.Type.LoadAllContactsItem.ordinal -> LoadAllContactsItemViewHolder(it.inflate(R.layout.item_load_all_contacts, parent, false), clickListener)
                    ChatInfoItem.Type.GroupHeader.ordinal -> GroupHeaderViewHolder(it.inflate(R.layout.item_chat_group_title, parent, false))
                    else -> throw Throwable("unknown item $viewType")
                }
            } as ChatInfoItemViewHolder<ChatInfoItem>

    /**
     * Any item class not listed here throws, so adding a new ChatInfoItem kind needs a branch here
     * and in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when(items?.get(position)) {
        is ChatWithMessages -> ChatInfoItem.Type.ChatWithMessages.ordinal
        is GroupHeader -> ChatInfoItem.Type.GroupHeader.ordinal
        is Contact -> ChatInfoItem.Type.Contact.ordinal
        is LoadAllItem -> ChatInfoItem.Type.LoadAllContactsItem.ordinal
        else -> throw Throwable("unknown item ChatInfoItem")
    }

    /**
     * This is the partial-update path; payloads reach the holder so it can refresh only what
     * changed.
     */
    override fun onBindViewHolder(holder: ChatInfoItemViewHolder<ChatInfoItem>, position: Int, payloads: List<Any>) {
        items?.get(position)?.let {
            holder.bindTo(it, payloads)
        }
    }

    override fun onBindViewHolder(holder: ChatInfoItemViewHolder<ChatInfoItem>, position: Int) {
        items?.get(position)?.let {
            holder.bindTo(it)
        }
    }

    /**
     * Returns 0 when items is null, so RecyclerView never calls the positional methods for an
     * absent list.
     */
    override fun getItemCount(): Int = items?.size ?: 0
}
