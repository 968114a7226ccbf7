/*
 * Turns an array of latest values from a multi-source RxJava combine into one
 * ChatsAndContactsFilter, reading each slot by its fixed position.
 */
package ru.jaltatec.chat.ui.chats.presenter

import io.reactivex.functions.Function

import ru.jaltatec.chat.data.ChatWithMessages
import ru.jaltatec.chat.db.entity.Contact

internal object ChatsAndContactsFilterFunction : Function<Array<Any>, ChatsPresenter.ChatsAndContactsFilter> {
    override fun apply(t: Array<Any>): ChatsPresenter.ChatsAndContactsFilter {
        // At runtime only the List type is checked, not the element types, so the sources must be
        // ordered as chats, then contacts, then filter text.
        val chatList = t[0] as List<ChatWithMessages>
        val contactList = t[1] as List<Contact>
        val contactFilter = t[2] as String?
        return ChatsPresenter.ChatsAndContactsFilter(chatList, contactList, contactFilter)
    }
}
