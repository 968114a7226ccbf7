/*
 * Decodes an object whose only field, jids, is a list of strings; the field must be present.
 */
package ru.jaltatec.chat.data.responses

import kotlinx.serialization.Serializable

@Serializable
data class JidsWrapper(val jids: List<String>)
