/*
 * Holds one subject's marks for a period, decoded by kotlinx.serialization, with every field
 * defaulted so absent keys still decode. Private flags test for accentInfo on each part, and the
 * type getter turns them into a single display type.
 */
package ru.jaltatec.core.networking.gradesBySubjectScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.models.Subject

@Serializable
data class PeriodSubjectMarks(
    val subject: Subject? = null,
    val markContainers: List<PeriodMarksMarkContainer>? = null,
    val markContainersLabel: String? = null,
    val noMarksAccent: NoMarksAccent? = null,
    val finalMark: SubjectFinalMark? = null,
    val averageMark: PeriodMarksAverageMark? = null,
    val reward: PeriodMarksAchievement? = null,
    val parallelRating: PeriodMarksRating? = null,
    val groupRating: PeriodMarksRating? = null,
    val hideAllMarks: Boolean = false,
    val hideAllRatings: Boolean = false,
) : PeriodSubjectItem {
    /**
     * Declared in the body, so the data class's equals, hashCode, copy and toString ignore it.
     */
    var ratingDisplayEnabled: Boolean = true

    private val hasAccentAverageMark: Boolean
        get() = averageMark?.accentInfo != null

    private val hasRewardAccent: Boolean
        get() = reward?.accentInfo != null

    private val hasGroupRatingAccent: Boolean
        get() = groupRating?.accentInfo != null

    private val hasParallelRatingAccent: Boolean
        get() = parallelRating?.accentInfo != null

    /**
     * A null list gives null, which == true turns into false, and an empty list also gives false.
     */
    private val hasAccentMarks: Boolean
        get() = markContainers?.any { it.accentInfo != null } == true

    /**
     * Checks only marks, reward and ratings, so a subject with just an unaccented averageMark or
     * finalMark counts as empty.
     */
    private val isEmpty: Boolean
        get() = markContainers.isNullOrEmpty() &&
            reward == null &&
            groupRating == null &&
            parallelRating == null

    // The first accent found, in this order, decides how the subject is shown
    val type: PeriodSubjectMarksType
        get() = when {
            // An accented average mark wins even when the marks or ratings also carry accents.
            hasAccentAverageMark -> PeriodSubjectMarksType.AccentAverageMark
            hasAccentMarks -> PeriodSubjectMarksType.AccentMarks
            hasRewardAccent -> PeriodSubjectMarksType.AccentReward
            hasGroupRatingAccent -> PeriodSubjectMarksType.AccentGroupRating
            hasParallelRatingAccent -> PeriodSubjectMarksType.AccentParallelRating
            isEmpty -> PeriodSubjectMarksType.Empty
            else -> PeriodSubjectMarksType.SimpleMarks
        }
}
