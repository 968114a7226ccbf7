/*
 * Models the server reply listing sendable gifts, the comment length limit and whether anonymous
 * sending is allowed.
 */
package ru.jaltatec.gifts.giftSending.giftPick.repository.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.gifts.data.Gift

/**
 * The JSON key canAnonymous fills anonymousSendingAllowed. When it is absent, the flag is false,
 * and missing gifts or limit become null.
 */
@Serializable
data class GiftTypesResponse(
    val gifts: List<Gift>? = null,
    val commentMaxLength: Int? = null,
    @SerialName("canAnonymous")
    val anonymousSendingAllowed: Boolean = false
) : BaseResponse(), java.io.Serializable
