/*
 * Holds one optional message text, defaulting to null, for kotlinx serialization.
 */
package ru.jaltatec.core.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class MessageImitation(
    val message: String? = null
)
