/*
 * Combines one chat context response and one credentials response into a single Pair, in the
 * two-argument shape RxJava's BiFunction combiners expect.
 */
package ru.jaltatec.chat.ui.chats.presenter

import io.reactivex.functions.BiFunction

import ru.jaltatec.chat.data.responses.ChatContextResponse
import ru.jaltatec.chat.data.responses.ChatCredsResponse

internal object ChatContextAndCredsZipper: BiFunction<ChatContextResponse, ChatCredsResponse, Pair<ChatContextResponse, ChatCredsResponse>> {
    override fun apply(t1: ChatContextResponse, t2: ChatCredsResponse): Pair<ChatContextResponse, ChatCredsResponse> {
        // Order is kept: first holds the context and second holds the credentials.
        return Pair(t1, t2)
    }
}
