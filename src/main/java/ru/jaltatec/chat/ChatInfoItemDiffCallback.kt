/*
 * DiffUtil callback over two nullable ChatInfoItem lists. A null list counts as size 0.
 */
package ru.jaltatec.chat

import androidx.recyclerview.widget.DiffUtil
import ru.jaltatec.chat.data.ChatInfoItem

internal class ChatInfoItemDiffCallback(
    private val oldList: List<ChatInfoItem>?,
    private val newList: List<ChatInfoItem>?,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList?.size ?: 0
    }

    override fun getNewListSize(): Int {
        return newList?.size ?: 0
    }

    /**
     * Every pair counts as the same item. Differing entries are therefore reported as content
     * changes, never as moves.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = true

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // DiffUtil passes only indices below the reported sizes, so a lookup reaches a list only
        // when it is non-null.
        return oldList?.get(oldItemPosition) == newList?.get(newItemPosition)
    }
}
