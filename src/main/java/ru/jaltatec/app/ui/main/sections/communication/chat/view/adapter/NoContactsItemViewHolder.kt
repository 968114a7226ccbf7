/*
 * Holds the static no-contacts row; bindTo sets nothing, so the item and payloads are ignored and
 * the inflated layout shows as is.
 */
package ru.jaltatec.app.ui.main.sections.communication.chat.view.adapter

import ru.jaltatec.app.databinding.ItemNoContactsBinding
import ru.jaltatec.app.ui.main.sections.communication.chat.view.NoContactsItem

class NoContactsItemViewHolder(
    val viewBinding: ItemNoContactsBinding
) : ChatInfoItemViewHolder<NoContactsItem>(viewBinding.root) {

    override fun bindTo(chatInfoItem: NoContactsItem, diff: List<Any>?) {

    }
}
