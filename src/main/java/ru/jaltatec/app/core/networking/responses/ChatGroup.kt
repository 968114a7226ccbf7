/*
 * Serializable, mutable record of a chat group's nullable id, name and description.
 */
package ru.jaltatec.app.core.networking.responses

import java.io.Serializable

data class ChatGroup(

    var id: Long? = null,

    var name: String? = null,

    var description: String? = null

): Serializable
