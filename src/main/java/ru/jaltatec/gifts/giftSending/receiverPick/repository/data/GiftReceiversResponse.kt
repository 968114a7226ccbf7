/*
 * Holds the receiver list decoded from the reply; an absent field leaves receivers null rather
 * than empty.
 */
package ru.jaltatec.gifts.giftSending.receiverPick.repository.data

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.gifts.data.Person

@Serializable
data class GiftReceiversResponse(
    val receivers: List<Person>? = null
): BaseResponse(), java.io.Serializable
