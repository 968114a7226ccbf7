/*
 * Groups everything the subject details screen shows (the subject, its period, widgets, buttons, a
 * rating bottom sheet and display flags) into one immutable value.
 */
package ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views

import ru.jaltatec.core.networking.gradesBySubjectScreen.GoToPaywallButton
import ru.jaltatec.core.networking.ratingGlobal.RatingBottomSheet
import ru.jaltatec.core.networking.subjectDetailsScreen.RatingWidget
import ru.jaltatec.core.networking.subjectDetailsScreen.RewardWidget
import ru.jaltatec.core.networking.subjectDetailsScreen.Subject
import ru.jaltatec.core.networking.subjectDetailsScreen.SubjectDetailsMarksWidget
import ru.jaltatec.core.networking.subjectDetailsScreen.SubjectDetailsShareButton

/**
 * Each property defaults to null, so Content() is an empty state and parts can be filled in one at
 * a time with copy. The Boolean flags are nullable, so null stays distinct from false.
 */
data class Content(
    val subject: Subject? = null,
    val periodName: String? = null,
    val rewardWidget: RewardWidget? = null,
    val ratingWidget: RatingWidget? = null,
    val marksWidget: SubjectDetailsMarksWidget? = null,
    val paywallButton: GoToPaywallButton? = null,
    val shareButton: SubjectDetailsShareButton? = null,
    val ratingBottomSheet: RatingBottomSheet? = null,
    val rewardAndRatingEnabled: Boolean? = null,
    val hideAllMarks: Boolean? = null,
    val hideAllRatings: Boolean? = null
)
