/*
 * Holds both gift lists and the upgrade flag, serializable for kotlinx and Java.
 */
package ru.jaltatec.gifts.myGifts.repository.data

import kotlinx.serialization.Serializable

import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.gifts.data.RecentGift

@Serializable
data class MyGiftsResponse(
    val receivedGifts: List<RecentGift>? = null,
    val sentGifts: List<RecentGift>? = null,
    val isUpgradedGift: Boolean? = false,
): BaseResponse(), java.io.Serializable
