/*
 * Serializable group-rating response: a date field that must be present but may be null, plus an
 * optional help URL and subject ratings, on top of BaseResponse.
 */
package ru.jaltatec.core.networking.ratingCommonScreen.group

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.BaseResponse

@Serializable
data class RatingGroupResponse(
    val date: String?,
    val helpUrl: String? = null,
    val subjectsRating: List<RatingSubject>? = null,
) : BaseResponse()
