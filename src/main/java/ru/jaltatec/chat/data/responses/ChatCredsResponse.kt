/*
 * Serializable chat credentials that derive a service name from the jid.
 */
package ru.jaltatec.chat.data.responses

import kotlinx.serialization.Serializable

@Serializable
data class ChatCredsResponse(
    val jid: String?,
    val token: String?,
    val attachmentHosts: List<String>?
) : BaseResponse() {
    /**
     * Keeps the text after the first "@", so "user@host" yields "host"; empty without "@".
     */
    val serviceName: String
        get() = "@.*$".toRegex().find(jid ?: "")?.value?.removePrefix("@")?: ""
}
