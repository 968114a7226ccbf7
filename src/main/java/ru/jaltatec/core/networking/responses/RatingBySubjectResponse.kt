/*
 * Holds the decoded payload for a subject's rating screen, read with kotlinx.serialization; every
 * field has a null default, so a missing key decodes to null.
 */
package ru.jaltatec.core.networking.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.models.Subject
import ru.jaltatec.core.networking.ratingBySubjectScreen.WeeklyRatingItem
import ru.jaltatec.core.networking.ratingGlobal.RatingBottomSheet
import ru.jaltatec.core.networking.ratingGlobal.models.Ranking

/**
 * The JSON keys weekResultCards and ratingBottomSheet are renamed here to weeklyRatingItems and
 * bottomSheet, so renaming these properties leaves the wire format unchanged.
 */
@Serializable
data class RatingBySubjectResponse(
    val helpUrl: String? = null,
    val subject: Subject? = null,
    val groupRanking: Ranking? = null,
    @SerialName("weekResultCards") val weeklyRatingItems: List<WeeklyRatingItem>? = null,
    @SerialName("ratingBottomSheet") val bottomSheet: RatingBottomSheet? = null,
) {}
