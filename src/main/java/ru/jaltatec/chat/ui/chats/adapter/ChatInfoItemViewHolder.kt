/*
 * Base RecyclerView holder whose subclasses bind one item of type T, optionally with a list of
 * changes, which is null by default.
 */
package ru.jaltatec.chat.ui.chats.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class ChatInfoItemViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bindTo(chatInfoItem: T, diff: List<Any>? = null)
}
