/*
 * Response model read by kotlinx.serialization that can also go through Java serialization,
 * holding high-five text fields, a sender list and a count.
 */
package ru.jaltatec.high_five.data

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.BaseResponse

/**
 * Each property defaults to null, so keys missing from the JSON are read as null instead of
 * failing.
 */
@Serializable
data class HighFiveResponse(
    val title: String? = null,
    val comment: String? = null,
    val senders: List<ContextPerson>? = null,
    val highFiveSendersLabel: String? = null,
    val sharingText: String? = null,
    val latestSendersCount: Int? = null
) : BaseResponse(), java.io.Serializable
