/*
 * Tells DiffUtil how two ChatItem lists differ. Only ChatMessageWithAuthor entries can match, by
 * message id, and matched pairs are compared with equals to decide whether the row needs
 * rebinding.
 */
package ru.jaltatec.app.ui.main.sections.daybook.view

import androidx.recyclerview.widget.DiffUtil

import ru.jaltatec.chat.data.ChatItem
import ru.jaltatec.chat.data.ChatMessageWithAuthor

class ChatItemDiffCallback(
    private val oldList: List<ChatItem>,
    private val newList: List<ChatItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList.getOrNull(oldItemPosition)
        val new = newList.getOrNull(newItemPosition)

        // Any other ChatItem type never matches, so such entries are treated as removed and
        // reinserted on every diff.
        return old is ChatMessageWithAuthor && new is ChatMessageWithAuthor && old.message.id == new.message.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList.getOrNull(oldItemPosition)
        val new = newList.getOrNull(newItemPosition)

        // getOrNull yields null instead of throwing on a bad index, and two nulls compare equal.
        var isTheSame = old == new

        if (!isTheSame && old is ChatMessageWithAuthor && new is ChatMessageWithAuthor
                && old.message.id == new.message.id) {
            isTheSame = old == new
        }

        return isTheSame
    }
}
