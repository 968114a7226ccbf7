package ru.jaltatec.app.ui.main.sections.communication.view

import ru.jaltatec.app.core.fragments.CoreFragment
import ru.jaltatec.app.core.networking.responses.ChatInfo

/**
 * Pages that must react when a chat's last message changes.
 */
abstract class NestedCommunicationFragment : CoreFragment() {

    abstract fun onChatLastMessageChanged(chatInfo: ChatInfo)

}
