package ru.jaltatec.app.core.view

import androidx.recyclerview.widget.DiffUtil
import ru.jaltatec.core.FeedItem

/**
 * Compares two lists of feed items: the same item has the same id and view type, the same
 * content is equality. A null list is empty.
 */
class FeedItemDiffCallback<T : FeedItem>(
    private val oldList: List<T>?,
    private val newList: List<T>?
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList?.size ?: 0

    override fun getNewListSize(): Int = newList?.size ?: 0

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList?.get(oldItemPosition) ?: return false
        val newItem = newList?.get(newItemPosition) ?: return false
        return oldItem.itemId == newItem.itemId && oldItem.viewType == newItem.viewType
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList?.get(oldItemPosition) == newList?.get(newItemPosition)
}
