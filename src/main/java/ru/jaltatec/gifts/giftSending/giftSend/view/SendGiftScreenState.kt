/*
 * Screen states for sending a gift, each exposing optional content. Success and GiftSent narrow it
 * to non-null, while Loading and Error may hold null.
 */
package ru.jaltatec.gifts.giftSending.giftSend.view

import ru.jaltatec.gifts.data.Gift

sealed interface SendGiftScreenState {
    val content: Content?

    data class Loading(
        override val content: Content?
    ) : SendGiftScreenState

    data class Success(
        override val content: Content
    ) : SendGiftScreenState

    data class Error(
        val exception: Throwable,
        override val content: Content? = null
    ) : SendGiftScreenState

    data class GiftSent(
        override val content: Content
    ) : SendGiftScreenState

    data class Content(
        val selectedGift: Gift? = null,
        val message: String? = null,
        val successSent: SuccessSent? = null,
        val anonymousSendingEnabled: Boolean = false,
        val senderVisibility: Boolean = false,

    ) {
        /**
         * Null in Content by default; when set, it holds a title, text and image URL.
         */
        data class SuccessSent(
            val title: String,
            val text: String,
            val imageUrl: String,
        )
    }
}
