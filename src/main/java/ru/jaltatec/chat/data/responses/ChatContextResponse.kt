/*
 * Serializable chat context whose host name and TCP port are re-parsed from mongooseTCPHost on
 * each read.
 */
package ru.jaltatec.chat.data.responses

import kotlinx.serialization.Serializable

@Serializable
data class ChatContextResponse(
    val mongooseTCPHost: String?,
    val multiUserChatHost: String?,
) {
    /**
     * Greedy match runs to the last colon, so "chat.example:5222" yields "chat.example"; no colon
     * yields "".
     */
    val hostName: String
        get() = "^.*:"
            .toRegex()
            .find(mongooseTCPHost ?: "")
            ?.value
            ?.removeSuffix(":") ?: ""

    /**
     * Takes trailing digits only; without them, "".toInt() throws, the exception is caught and 0
     * is returned.
     */
    val tcpPort: Int
        get() = try {
            ("\\d+$"
                .toRegex()
                .find(mongooseTCPHost ?: "")
                ?.value ?: "")
                .toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }

    val mucHostName: String?
        get() = multiUserChatHost
}
