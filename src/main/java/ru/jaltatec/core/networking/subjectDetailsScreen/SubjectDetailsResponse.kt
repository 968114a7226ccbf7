/*
 * Models the serialized response for a subject's details screen, bundling the subject, period,
 * reward, rating and marks widgets, share and paywall buttons, and a rating bottom sheet.
 */
package ru.jaltatec.core.networking.subjectDetailsScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.core.networking.gradesBySubjectScreen.GoToPaywallButton
import ru.jaltatec.core.networking.ratingGlobal.RatingBottomSheet

/**
 * Every property defaults to null, so decoding succeeds when the payload omits any block, and
 * readers must null-check each one.
 */
@Serializable
data class SubjectDetailsResponse(
    val subject: Subject? = null,
    val period: Period? = null,
    val rewardsWidget: RewardWidget? = null,
    val rating: RatingWidget? = null,
    val subjectDetailsMarksWidget: SubjectDetailsMarksWidget? = null,
    val shareButton: SubjectDetailsShareButton? = null,
    val goToPaywallButton: GoToPaywallButton? = null,
    val ratingBottomSheet: RatingBottomSheet? = null,
) : BaseResponse()
