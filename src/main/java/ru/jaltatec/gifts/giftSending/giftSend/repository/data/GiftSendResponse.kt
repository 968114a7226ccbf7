/*
 * Carries the optional image URL, title and text returned for a sent gift.
 */
package ru.jaltatec.gifts.giftSending.giftSend.repository.data

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.BaseResponse

/**
 * Every field defaults to null, so kotlinx deserialization accepts responses that omit any of
 * them.
 */
@Serializable
data class GiftSendResponse(
    val imageUrl: String? = null,
    val title: String? = null,
    val text: String? = null,
) : BaseResponse(), java.io.Serializable
