package ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.data

/**
 * The placeholder shown instead of an empty history. All instances are equal.
 */
class ChatNoMessagesItem : ChatHistoryItem {
    override fun equals(other: Any?): Boolean = other is ChatNoMessagesItem

    override fun hashCode(): Int = javaClass.name.hashCode()
}
