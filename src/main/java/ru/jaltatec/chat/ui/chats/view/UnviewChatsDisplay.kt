/*
 * Declares a single callback that displays a nullable count of unviewed chats.
 */
package ru.jaltatec.chat.ui.chats.view

interface UnviewChatsDisplay {
    fun showUnviewChatsCount(count: Int?)
}
