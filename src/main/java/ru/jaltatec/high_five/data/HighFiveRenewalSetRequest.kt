/*
 * Serializable request carrying the id of the person who receives a high-five renewal.
 */
package ru.jaltatec.high_five.data

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.BaseResponse

@Serializable
data class HighFiveRenewalSetRequest(
    val receiverPersonId: Long
) : BaseResponse(), java.io.Serializable
