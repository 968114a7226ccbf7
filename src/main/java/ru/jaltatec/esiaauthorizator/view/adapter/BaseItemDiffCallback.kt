/*
 * Compares two BaseItem lists for DiffUtil, and treats a null list as empty.
 */
package ru.jaltatec.esiaauthorizator.view.adapter

import androidx.recyclerview.widget.DiffUtil

import ru.jaltatec.esiaauthorizator.data.BaseItem

class BaseItemDiffCallback(
        private val oldList: List<BaseItem>?,
        private val newList: List<BaseItem>?) : DiffUtil.Callback() {

    /**
     * Rows match when their view types share a name. Two rows of one type are therefore paired and
     * then checked by equals.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldList?.get(oldItemPosition)?.viewType?.name == newList?.get(newItemPosition)?.viewType?.name

    override fun getOldListSize() = oldList?.size ?: 0

    override fun getNewListSize() = newList?.size ?: 0

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldList?.get(oldItemPosition) == newList?.get(newItemPosition)

}
