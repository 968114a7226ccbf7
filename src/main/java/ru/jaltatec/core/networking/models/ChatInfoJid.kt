/*
 * Wraps a nullable jid string, serializable by kotlinx.serialization and Java serialization.
 */
package ru.jaltatec.core.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class ChatInfoJid(
    val jid: String?
) : java.io.Serializable
