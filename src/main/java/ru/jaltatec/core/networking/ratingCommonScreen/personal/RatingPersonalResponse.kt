/*
 * Holds the personal rating screen data, decoded through kotlinx.serialization and extending
 * BaseResponse.
 */
package ru.jaltatec.core.networking.ratingCommonScreen.personal

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.core.networking.ratingGlobal.RatingBottomSheet

/**
 * ratingDate, isGroupRatingEnabled, groupRating and parallelRating have no default, so under
 * default Json settings their keys must be present even though they may be null; the other four
 * fields become null when absent.
 */
@Serializable
data class RatingPersonalResponse(
    val ratingDate: String?,
    val isGroupRatingEnabled: Boolean?,
    val helpUrl: String? = null,
    var groupRating: RatingScreenRankingPlaces?,
    var parallelRating: RatingScreenRankingPlaces?,
    val ratingDescription: RatingDescription? = null,
    val subjectTop: RatingSubjectTop? = null,
    val ratingBottomSheet: RatingBottomSheet? = null,
) : BaseResponse()
