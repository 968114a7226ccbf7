/*
 * Callback for requesting more chat messages, counted from a message id.
 */
package ru.jaltatec.app.ui.main.sections.communication.chatDetails.adapter

interface LoadMoreListener {
    fun loadMoreMessages(fromMessageId: Long)
}
