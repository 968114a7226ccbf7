package ru.jaltatec.app.ui.main.sections.communication.members.view

import ru.jaltatec.app.core.fragments.CoreView
import ru.jaltatec.app.ui.main.sections.communication.members.view.adapter.data.MemberItem
import ru.jaltatec.chat.data.ChatInfo

/**
 * The members screen of a group chat (C3).
 */
interface ChatMembersView : CoreView {
    fun displayChatInfo(chatInfo: ChatInfo?)
    fun showContacts(members: List<MemberItem>)
    /**
     * After leaving the chat neither this screen nor the chat behind it stays open.
     */
    fun closeSelfAndChatDetailsScreen()
}
