/*
 * Shared types for chat list rows: the row kinds, a click callback contract and a base
 * RecyclerView holder that binds one item of type T.
 */
package ru.jaltatec.chat.data

import android.view.View
import androidx.recyclerview.widget.RecyclerView

interface ChatItem {

    enum class Type {
        MessageWithUser,
        Divider,
        SystemMessage,
        NewMessagesDivider
    }

    /**
     * Интерфейс обработочика кликов на сообщения
     */
    interface ClickListener {

        /**
         * Короткий клик
         */
        fun itemClick(item: ChatItem?, view: View, pos: Int? = null)

        /**
         * Длинный клик
         */
        fun itemLongClick(chatItem: ChatMessageWithAuthor, view: View): Boolean

        /**
         * Asks to restore a stashed message; it gets the message with its author, unlike
         * itemClick.
         */
        fun unStashMessageClick(chatMessage: ChatMessageWithAuthor)
    }

    /**
     * Базовый холдер
     */
    abstract class ViewHolder<T>(view: View, val clickListener: ClickListener? = null) :
        RecyclerView.ViewHolder(view) {

        /**
         * Fills this holder's views from the given item; clickListener can be null, so calls on it
         * need a null check.
         */
        abstract fun bindTo(chatItem: T)
    }
}
