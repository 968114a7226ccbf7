/*
 * Carries optional text and two optional chat descriptors, each null by default, so it can be
 * encoded by kotlinx.serialization and by Java serialization.
 */
package ru.jaltatec.gifts.data

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.SferumInfo
import ru.jaltatec.core.networking.models.ChatInfoJid

@Serializable
data class MessengerEntryPoint(
    val text: String? = null,
    val chatInfo: ChatInfoJid? = null,
    val sferumChatInfo: SferumInfo? = null,
) : java.io.Serializable
