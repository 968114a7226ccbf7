package ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.data

/**
 * The divider that names the day of the messages next to it.
 */
data class ChatDayDivider(val text: String) : ChatHistoryItem
