/*
 * Wraps a ChatInfo so it can travel as a chat-change event.
 */
package ru.jaltatec.app.core.eventBus

import ru.jaltatec.app.core.networking.responses.ChatInfo

data class ChangeChatEvent(
    val chatInfo: ChatInfo
)
