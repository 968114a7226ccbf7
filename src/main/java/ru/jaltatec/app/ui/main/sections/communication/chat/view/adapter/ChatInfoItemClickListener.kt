package ru.jaltatec.app.ui.main.sections.communication.chat.view.adapter

/**
 * The chats list's click contract, the same interface as the chat part's.
 */
typealias ChatInfoItemClickListener = ru.jaltatec.chat.ui.chats.adapter.ChatInfoItemClickListener
