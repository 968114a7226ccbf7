/*
 * Carries the IDs of people receiving high fives, serializable by kotlinx.serialization and by
 * Java.
 */
package ru.jaltatec.high_five.data

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.BaseResponse

@Serializable
data class HighFiveSetRequest(
    val receiverPersonIds: List<Long>
) : BaseResponse(), java.io.Serializable
