/*
 * Holds the no-match row for ContactNotFoundItem. Its bind sets nothing and attaches no listener,
 * so the row looks the same wherever it appears.
 */
package ru.jaltatec.app.ui.main.sections.communication.chat.view.adapter

import ru.jaltatec.app.databinding.ItemContactsNotFoundBinding
import ru.jaltatec.app.ui.main.sections.communication.chat.view.ContactNotFoundItem

class ContactNotFoundItemViewHolder(
    val viewBinding: ItemContactsNotFoundBinding
) : ChatInfoItemViewHolder<ContactNotFoundItem>(viewBinding.root) {

    override fun bindTo(chatInfoItem: ContactNotFoundItem, diff: List<Any>?) {

    }
}
