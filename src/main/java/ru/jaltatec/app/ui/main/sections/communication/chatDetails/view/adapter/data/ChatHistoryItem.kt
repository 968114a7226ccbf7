package ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.data

/**
 * A row of the chat history list: a message, an author caption, a day or new-messages divider or
 * the no-messages placeholder.
 */
interface ChatHistoryItem
