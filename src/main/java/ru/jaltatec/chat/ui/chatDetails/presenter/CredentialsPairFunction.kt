/*
 * Joins a chat context response and a credentials response into one Pair, so a two-source
 * combining operator can emit both.
 */
package ru.jaltatec.chat.ui.chatDetails.presenter

import io.reactivex.functions.BiFunction

import ru.jaltatec.chat.data.responses.ChatContextResponse
import ru.jaltatec.chat.data.responses.ChatCredsResponse

internal object CredentialsPairFunction
    : BiFunction<ChatContextResponse, ChatCredsResponse, Pair<ChatContextResponse, ChatCredsResponse>> {

    // The context is always first and the credentials second.
    override fun apply(context: ChatContextResponse, creds: ChatCredsResponse) = Pair(context, creds)
}
