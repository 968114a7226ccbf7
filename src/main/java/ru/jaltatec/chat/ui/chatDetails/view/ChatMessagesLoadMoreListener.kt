/*
 * Callback to load more messages, starting from the given message id.
 */
package ru.jaltatec.chat.ui.chatDetails.view

interface ChatMessagesLoadMoreListener {
    fun loadMoreMessages(fromMessageId: String)
}
