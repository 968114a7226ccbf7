/*
 * Bundles a mood mark, text, free-subscription flag and chat details, each of them nullable.
 */
package ru.jaltatec.core.networking.models

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.SferumInfo

/**
 * Supports both kotlinx and Java serialization.
 */
@Serializable
data class MessengerEntryPoint(
    val markMood: String?,
    val text: String?,
    val isPointForFreeSubscription: Boolean?,
    val chatInfo: ChatInfoJid?,
    val sferumChatInfo: SferumInfo?
) : java.io.Serializable
