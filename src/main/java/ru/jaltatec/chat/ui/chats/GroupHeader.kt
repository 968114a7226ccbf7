/*
 * Chat list item carrying nullable header text; as a data class it is compared by value.
 */
package ru.jaltatec.chat.ui.chats

import ru.jaltatec.chat.data.ChatInfoItem

data class GroupHeader(val text: String?) : ChatInfoItem
