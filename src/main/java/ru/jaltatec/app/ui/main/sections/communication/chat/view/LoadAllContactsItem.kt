package ru.jaltatec.app.ui.main.sections.communication.chat.view

import ru.jaltatec.chat.data.ChatInfoItem

/**
 * The row under the close contacts that loads all contacts.
 */
object LoadAllContactsItem : ChatInfoItem
