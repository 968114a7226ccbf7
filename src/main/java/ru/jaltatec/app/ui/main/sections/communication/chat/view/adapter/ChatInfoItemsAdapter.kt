/*
 * Builds the chat screen list from mixed ChatInfoItem rows. getItemViewType maps each item's class
 * to an ordinal of ChatInfoItem.Type, and onCreateViewHolder turns that ordinal back into the
 * matching binding and holder. Both bind paths fetch the current item and hand it to the holder's
 * bindTo. Submitted lists are diffed through ChatInfoItemDiffCallback, whose Bundle payloads reach
 * the holders through the payload bind.
 */
package ru.jaltatec.app.ui.main.sections.communication.chat.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import ru.jaltatec.app.databinding.ItemChatGroupBinding
import ru.jaltatec.app.databinding.ItemContactBinding
import ru.jaltatec.app.databinding.ItemContactsNotFoundBinding
import ru.jaltatec.app.databinding.ItemLoadAllContactsBinding
import ru.jaltatec.app.databinding.ItemNoContactsBinding
import ru.jaltatec.app.ui.main.sections.communication.chat.view.ContactNotFoundItem
import ru.jaltatec.app.ui.main.sections.communication.chat.view.LoadAllContactsItem
import ru.jaltatec.app.ui.main.sections.communication.chat.view.NoContactsItem
import ru.jaltatec.chat.data.ChatInfoItem
import ru.jaltatec.chat.data.ChatWithMessages
import ru.jaltatec.chat.db.entity.Contact

class ChatInfoItemsAdapter(
    private val clickListener: ChatInfoItemClickListener,
    var trustedHosts: List<String> = emptyList()
) :
    ListAdapter<ChatInfoItem,
            ChatInfoItemViewHolder<ChatInfoItem>>(ChatInfoItemDiffCallback()) {

    /**
     * Each concrete holder is typed to its own item class. The casts widen them to the common type
     * and rely on getItemViewType to pair every item with the holder built for its class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChatInfoItemViewHolder<ChatInfoItem> {

        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ChatInfoItem.Type.ChatWithMessages.ordinal -> {
                val binding = ItemChatGroupBinding.inflate(inflater, parent, false)
                ChatWithMessagesViewHolder(binding, clickListener, trustedHosts) as ChatInfoItemViewHolder<ChatInfoItem>
            }
            ChatInfoItem.Type.Contact.ordinal -> {
                val binding = ItemContactBinding.inflate(inflater, parent, false)
                ContactItemViewHolder(binding, clickListener) as ChatInfoItemViewHolder<ChatInfoItem>
            }
            ChatInfoItem.Type.LoadAllContactsItem.ordinal -> {
                val binding = ItemLoadAllContactsBinding.inflate(inflater, parent, false)
                LoadAllContactsItemViewHolder(binding, clickListener) as ChatInfoItemViewHolder<ChatInfoItem>
            }
            ChatInfoItem.Type.NoContactsItem.ordinal -> {
                val binding = ItemNoContactsBinding.inflate(inflater, parent, false)
                NoContactsItemViewHolder(binding) as ChatInfoItemViewHolder<ChatInfoItem>
            }
            ChatInfoItem.Type.ContactsNotFoundItem.ordinal -> {
                val binding = ItemContactsNotFoundBinding.inflate(inflater, parent, false)
                ContactNotFoundItemViewHolder(binding) as ChatInfoItemViewHolder<ChatInfoItem>
            }
            else -> {
                // Any viewType without a branch here throws when the holder is created.
                throw Throwable("unknown item $viewType")
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        when (item) {
          is ChatWithMessages -> {
              return ChatInfoItem.Type.ChatWithMessages.ordinal
          }
            is Contact -> {
                return ChatInfoItem.Type.Contact.ordinal
            }
            is LoadAllContactsItem -> {
                return ChatInfoItem.Type.LoadAllContactsItem.ordinal
            }
            is NoContactsItem -> {
                return ChatInfoItem.Type.NoContactsItem.ordinal
            }
            is ContactNotFoundItem -> {
                // ContactNotFoundItem maps to the Type entry spelled ContactsNotFoundItem. Both
                // methods must use that same entry, or view creation throws.
                return ChatInfoItem.Type.ContactsNotFoundItem.ordinal
            }
            else -> {
                throw Throwable("unknown item ChatInfoItem")
            }
        }
    }

    /**
     * RecyclerView calls this form. With no partial payloads the list is empty rather than null,
     * so holders must treat an empty list as a full bind.
     */
    override fun onBindViewHolder(
        holder: ChatInfoItemViewHolder<ChatInfoItem>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val item = getItem(position)
        holder.bindTo(item, payloads)
    }

    override fun onBindViewHolder(holder: ChatInfoItemViewHolder<ChatInfoItem>, position: Int) {
        val item = getItem(position)
        holder.bindTo(item)
    }

}
