/*
 * DiffUtil callback over two nullable Contact lists. A null list counts as size 0.
 */
package ru.jaltatec.chat

import androidx.recyclerview.widget.DiffUtil
import ru.jaltatec.chat.db.entity.Contact

internal class ContactDiffCallback(
    private val oldList: List<Contact>?,
    private val newList: List<Contact>?,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList?.size ?: 0
    }

    override fun getNewListSize(): Int {
        return newList?.size ?: 0
    }

    /**
     * Identity uses full equality. A contact whose fields changed is therefore reported as a
     * removal plus an insertion, not as an in-place update.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList?.get(oldItemPosition) == newList?.get(newItemPosition)
    }

    /**
     * Called only for pairs that areItemsTheSame already matched, so it returns true.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList?.get(oldItemPosition) == newList?.get(newItemPosition)
    }
}
