package ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.data

import ru.jaltatec.chat.db.entity.Contact

/**
 * The author caption shown with a run of incoming group messages.
 */
data class ChatAuthorItem(val author: Contact?) : ChatHistoryItem
