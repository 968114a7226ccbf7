/*
 * Binds the load-all-contacts row by wiring its button to onLoadAllContactsClick. The row carries
 * no data, and the bind ignores both the item and the diff.
 */
package ru.jaltatec.app.ui.main.sections.communication.chat.view.adapter

import ru.jaltatec.app.databinding.ItemLoadAllContactsBinding
import ru.jaltatec.app.ui.main.sections.communication.chat.view.LoadAllContactsItem

class LoadAllContactsItemViewHolder(
    val viewBinding: ItemLoadAllContactsBinding,
    private val clickListener: ChatInfoItemClickListener
) : ChatInfoItemViewHolder<LoadAllContactsItem>(viewBinding.root) {

    override fun bindTo(chatInfoItem: LoadAllContactsItem, diff: List<Any>?) {
        // Each bind replaces the previous listener; the clicked button is passed through.
        viewBinding.loadAllButton.setOnClickListener {
            clickListener.onLoadAllContactsClick(it)
        }
    }
}
