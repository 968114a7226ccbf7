/*
 * Serializable mood-value pair; an absent value decodes to its null default.
 */
package ru.jaltatec.app.core.networking.assistantScreen

import kotlinx.serialization.Serializable

@Serializable
data class AssistantMark(
    val mood: String?,
    val value: String? = null
)
