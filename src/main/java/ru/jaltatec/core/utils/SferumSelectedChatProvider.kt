/*
 * Publishes chat selections through a BehaviorSubject, so late subscribers receive the latest one.
 */
package ru.jaltatec.core.utils

import io.reactivex.subjects.BehaviorSubject

class SferumSelectedChatProvider {

    val selectedChatSubject: BehaviorSubject<SelectChatEvent> = BehaviorSubject.create()

    fun selectChat(chatId: String) = selectedChatSubject.onNext(SelectChatEvent(chatId))

    /**
     * A null chatId means no chat is selected.
     */
    fun disposeSelectedChat() = selectedChatSubject.onNext(SelectChatEvent(null))

    data class SelectChatEvent(val chatId: String?)
}
