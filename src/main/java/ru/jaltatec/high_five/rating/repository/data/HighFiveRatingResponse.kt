/*
 * Holds the rating response. Both parts default to null, so a payload missing either one still
 * decodes, and the class can also go through Java serialization.
 */
package ru.jaltatec.high_five.rating.repository.data

import kotlinx.serialization.Serializable

import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.high_five.renewal.rating.repository.data.HighFiveWidget

@Serializable
data class HighFiveRatingResponse(
    val highFiveWidget: HighFiveWidget? = null,
    val rating: Rating? = null,
): BaseResponse() , java.io.Serializable
