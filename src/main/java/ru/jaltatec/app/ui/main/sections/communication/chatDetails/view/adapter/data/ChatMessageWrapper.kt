package ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.data

import ru.jaltatec.app.ui.main.sections.communication.chatDetails.data.MessengerAttachment
import ru.jaltatec.chat.data.ChatMessageWithAuthor

/**
 * A message row. groupPosition is the message's place in its run of messages from one author
 * (0 for the first); linkLessText is the corrected text without the attachment links.
 */
data class ChatMessageWrapper(
    val data: ChatMessageWithAuthor,
    val groupPosition: Int,
    val attachments: List<MessengerAttachment>,
    val linkLessText: String
) : ChatHistoryItem
