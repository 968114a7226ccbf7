/*
 * Lists the screen callbacks the contacts presenter drives: opening a chat and toggling between
 * the list and an empty-state panel.
 */
package ru.jaltatec.app.ui.main.sections.communication.contacts.view

import ru.jaltatec.app.core.fragments.CoreView
import ru.jaltatec.app.core.networking.responses.ChatInfo

interface ContactsView : CoreView {
    fun showChatDetails(chatInfo: ChatInfo)

    fun displayNoData(visibility: Boolean)

    fun displayNoData(visibility: Boolean, imgRes: Int, text: String)

    fun displayContent(visibility: Boolean)
}
