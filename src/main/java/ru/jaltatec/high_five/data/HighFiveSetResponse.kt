/*
 * Holds the receivers, rating button and rating widget returned after high fives are set.
 */
package ru.jaltatec.high_five.data

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.BaseResponse

/**
 * The null defaults let kotlinx.serialization decode a payload that leaves out any of these
 * fields.
 */
@Serializable
data class HighFiveSetResponse(
    val receivers: List<ContextPerson>? = null,
    val ratingScreenButton: RatingScreenButton? = null,
    val highFiveRatingWidget: FeedHighFiveRating? = null
) : BaseResponse(), java.io.Serializable
