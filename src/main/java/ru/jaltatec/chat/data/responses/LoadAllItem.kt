/*
 * List item for the button that loads more chats; its change payload just uses the ChatInfoItem
 * default.
 */
package ru.jaltatec.chat.data.responses

import android.os.Bundle
import ru.jaltatec.chat.data.ChatInfoItem

/**
 * Элемент для кнопки подгрузки чатов
 */
class LoadAllItem : ChatInfoItem {

    override fun getChangePayLoad(item: ChatInfoItem): Bundle? {
        return super.getChangePayLoad(item)
    }
}
