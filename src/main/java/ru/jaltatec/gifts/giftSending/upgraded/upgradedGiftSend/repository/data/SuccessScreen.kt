/*
 * Holds a success screen's optional image link, title and text, serializable through both kotlinx
 * and Java serialization, with missing fields defaulting to null.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.repository.data

import kotlinx.serialization.Serializable

@Serializable
data class SuccessScreen(
    val imageUrl: String? = null,
    val title: String? = null,
    val text: String? = null
): java.io.Serializable
