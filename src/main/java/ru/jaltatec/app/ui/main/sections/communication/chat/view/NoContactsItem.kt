package ru.jaltatec.app.ui.main.sections.communication.chat.view

import ru.jaltatec.chat.data.ChatInfoItem

/**
 * The row shown when there are neither chats nor contacts.
 */
object NoContactsItem : ChatInfoItem
