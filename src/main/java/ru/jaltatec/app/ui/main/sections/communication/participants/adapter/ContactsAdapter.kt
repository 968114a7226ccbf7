/*
 * Supplies Contact rows to a RecyclerView, inflating item_chat_group for each holder and giving
 * every holder the same click listener.
 */
package ru.jaltatec.app.ui.main.sections.communication.participants.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.jaltatec.app.R
import ru.jaltatec.chat.db.entity.Contact
import ru.jaltatec.chat.ui.chats.adapter.ChatInfoItemClickListener

class ContactsAdapter (var items: List<Contact>?,
        private val clickListener: ChatInfoItemClickListener) : RecyclerView.Adapter<ContactItemViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactItemViewHolder {
        return ContactItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_chat_group, parent, false), clickListener
        )
    }

    override fun onBindViewHolder(holder: ContactItemViewHolder, position: Int) {
        items?.get(position)?.let { holder.bindTo(it) }
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so the RecyclerView shows no rows while items is null.
        return items?.size ?: 0
    }
}
