/*
 * Callbacks for edit, delete and stash actions on a message, each receiving the message with its
 * author.
 */
package ru.jaltatec.chat.ui.chatDetails.view

import ru.jaltatec.chat.data.ChatMessageWithAuthor

interface MessageActionClickListener {
    fun onEditClick(chatMessage: ChatMessageWithAuthor)
    fun onDeleteClick(chatMessage: ChatMessageWithAuthor)
    fun onStashClick(chatMessage: ChatMessageWithAuthor)
}
