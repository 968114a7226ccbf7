package ru.jaltatec.app.core.views

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares two lists by the items' equality; a null list is empty.
 */
class GenericDiffCallback<T>(
    private val oldList: List<T>?,
    private val newList: List<T>?
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList?.size ?: 0

    override fun getNewListSize(): Int = newList?.size ?: 0

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList?.get(oldItemPosition) == newList?.get(newItemPosition)

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList?.get(oldItemPosition) == newList?.get(newItemPosition)
}
