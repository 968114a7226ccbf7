/*
 * Describes one gift decoded with kotlinx.serialization, reading id from the giftTypeId key, while
 * every other field defaults to null when absent.
 */
package ru.jaltatec.gifts.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpgradedGift(
    @SerialName("giftTypeId")
    val id: Long,
    val imageUrl: String? = null,
    val isFree: Boolean? = null,
    val amount: String? = null,
    val isEmailRequired: Boolean? = null,
    val timerLabel: TimerLabel? = null
) : java.io.Serializable {
    /**
     * True only when a timer label was decoded; a missing timerLabel key leaves it null, giving
     * false.
     */
    fun isLimitedGift(): Boolean {
        return timerLabel != null
    }
}
