/*
 * Feeds a RecyclerView from a mixed list of BaseItem values, picking one of three holder kinds per
 * row. getItemViewType reports the ordinal of each item's view type. onCreateViewHolder maps that
 * ordinal to a holder built on its inflated binding. onBindViewHolder then hands the item at that
 * position to the holder.
 */
package ru.jaltatec.esiaauthorizator.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.jaltatec.esiaauthorizator.data.BaseItem
import ru.jaltatec.esiaauthorizator.databinding.ItemEsiaRegionBinding
import ru.jaltatec.esiaauthorizator.databinding.ItemLinkedUserBinding
import ru.jaltatec.esiaauthorizator.databinding.ItemStylableTextBinding

class BaseItemAdapter(
        var items: List<BaseItem>,
        private val clickListener: BaseItemClickListener
) : RecyclerView.Adapter<BaseItemViewHolder<BaseItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<BaseItem> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            BaseItem.ViewType.EsiaRegion.ordinal -> EsiaRegionItemHolder(ItemEsiaRegionBinding.inflate(inflater, parent, false), clickListener)
            BaseItem.ViewType.StyleableTextItem.ordinal -> StylableTextItemHolder(ItemStylableTextBinding.inflate(inflater, parent, false))
            BaseItem.ViewType.LinkedUser.ordinal -> LinkedUserItemHolder(ItemLinkedUserBinding.inflate(inflater, parent, false), clickListener)
            else -> {
                // Any other ordinal throws while the row is being created, for example a view type
                // added to BaseItem.ViewType without a case here.
                throw Throwable("unknown view type $viewType")
            }
        } as BaseItemViewHolder<BaseItem>
    }

    /**
     * This must return the same ordinals that onCreateViewHolder matches, or rows cannot be
     * created.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].viewType.ordinal
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: BaseItemViewHolder<BaseItem>, position: Int) {
        holder.bindTo(items[position])
    }
}
