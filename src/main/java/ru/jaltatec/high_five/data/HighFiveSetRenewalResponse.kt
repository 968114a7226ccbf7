/*
 * Holds a kotlinx-serializable response whose three optional parts default to null when missing
 * from the payload.
 */
package ru.jaltatec.high_five.data

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.BaseResponse

/**
 * Also implements java.io.Serializable, so instances can go through Java serialization too.
 */
@Serializable
data class HighFiveSetRenewalResponse(
    val receiver: ContextPersonRenewal? = null,
    val ratingScreenButton: RatingScreenButton? = null,
    val highFiveRenewalWidget: FeedHighFiveRenewal? = null,
) : BaseResponse(), java.io.Serializable
