package ru.jaltatec.app.ui.main.sections.communication.chat.view

import ru.jaltatec.chat.data.ChatInfoItem

/**
 * The row shown when the search text matches no chat and no contact.
 */
object ContactNotFoundItem : ChatInfoItem
