/*
 * Lets a presenter push loaded chat info to the participants screen.
 */
package ru.jaltatec.app.ui.main.sections.communication.participants.view

import ru.jaltatec.app.core.fragments.CoreView
import ru.jaltatec.app.core.networking.responses.ChatInfo

interface ChatParticipantsView: CoreView {
    fun dispalyChatInfo(currentChatInfo: ChatInfo)
}
