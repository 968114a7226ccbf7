/*
 * Response model that extends BaseResponse with an optional rating widget, timer button and survey
 * link, each null when missing from the decoded data.
 */
package ru.jaltatec.high_five.renewal.rating.repository.data

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.BaseResponse

@Serializable
data class HighFiveRenewalRatingResponse(
    val ratingWidget: RatingWidget? = null,
    val timerButton: TimerButton? = null,
    val surveyLink: String? = null
) : BaseResponse(), java.io.Serializable
