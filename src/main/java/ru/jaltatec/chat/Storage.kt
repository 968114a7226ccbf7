/*
 * Contract for the chat's user id, access token and trusted hosts.
 */
package ru.jaltatec.chat

interface Storage {
    val userId: Long?
    val accessToken: String?
    val trustedHosts: List<String>
    fun storeTrustedHosts(attachmentHosts: List<String>)
}
