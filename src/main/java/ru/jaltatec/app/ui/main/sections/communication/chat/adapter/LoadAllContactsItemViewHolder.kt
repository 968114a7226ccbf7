/*
 * Binds the load-all row of the chat list and forwards its button clicks to the shared
 * ChatInfoItemClickListener.
 */
package ru.jaltatec.app.ui.main.sections.communication.chat.adapter

import android.view.View

import com.google.android.material.button.MaterialButton

import ru.jaltatec.app.R
import ru.jaltatec.chat.data.responses.LoadAllItem
import ru.jaltatec.chat.ui.chats.adapter.ChatInfoItemClickListener
import ru.jaltatec.chat.ui.chats.adapter.ChatInfoItemViewHolder

class LoadAllContactsItemViewHolder(
    val view: View,
    private val clickListener: ChatInfoItemClickListener
) :
    ChatInfoItemViewHolder<LoadAllItem>(view) {

    override fun bindTo(chatInfoItem: LoadAllItem, diff: List<Any>) {
        // Each bind installs a new listener that replaces the previous one. The clicked button
        // view is what reaches onLoadAllContactsClick, and the LoadAllItem itself is never read.
        view.findViewById<MaterialButton>(R.id.loadAllButton).setOnClickListener {
            clickListener.onLoadAllContactsClick(it)
        }
    }
}
