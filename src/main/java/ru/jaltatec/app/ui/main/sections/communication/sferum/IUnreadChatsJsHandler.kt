package ru.jaltatec.app.ui.main.sections.communication.sferum

/**
 * The script bridge the Sferum messenger page calls (as window.MobileFunction) to report how many
 * chats have unread messages.
 */
interface IUnreadChatsJsHandler {
    fun setUnreadChatsCount(count: Int)
}
