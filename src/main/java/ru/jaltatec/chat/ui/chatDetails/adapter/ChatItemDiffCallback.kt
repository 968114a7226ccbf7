/*
 * Tells DiffUtil how two snapshots of chat items differ, so that a RecyclerView updates only the
 * changed rows.
 */
package ru.jaltatec.chat.ui.chatDetails.adapter

import androidx.recyclerview.widget.DiffUtil

import ru.jaltatec.chat.data.ChatItem

class ChatItemDiffCallback(
        private val oldItems: List<ChatItem>,
        private val newItems: List<ChatItem>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    /**
     * Rows are matched by runtime class alone, so any two items of the same subtype count as the
     * same row and are then compared with equals.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition]::class == newItems[newItemPosition]::class

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            newItems[newItemPosition] == oldItems[oldItemPosition]
}
