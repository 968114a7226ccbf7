/*
 * Sort key that negates createdDateTime so ascending sorts go newest first: 200 and 100 become
 * -200 and -100; null counts as 0.
 */
package ru.jaltatec.chat.ui.chatDetails.presenter

import ru.jaltatec.chat.data.ChatMessageWithAuthor

internal object SortedMessagesByCreatedDateTime: (ChatMessageWithAuthor) -> Comparable<*> {
    override fun invoke(messageWithAuthor: ChatMessageWithAuthor) = -(messageWithAuthor.message.createdDateTime ?: 0L)
}
