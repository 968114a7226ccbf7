/*
 * Per-chat update entry whose fields both default to null when missing.
 */
package ru.jaltatec.app.core.networking.responses

class UpdateInfo(
    val eventKey: String? = null,
    val lastMessageId: Long? = null
)
