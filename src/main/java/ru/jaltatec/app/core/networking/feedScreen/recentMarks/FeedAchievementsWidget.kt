/*
 * A feed widget decoded with kotlinx.serialization carries up to six optional achievement slots.
 * getAchievement reduces them to a single Achievement, and mapAchievementTypeToMetric turns that
 * achievement's runtime type into a metric name string. The two are meant to be used in that
 * order.
 */
package ru.jaltatec.app.core.networking.feedScreen.recentMarks

import kotlinx.serialization.Serializable

/**
 * Every slot defaults to null, so keys missing from the input decode as null. When several are
 * set, only the earliest wins: with maxRatingGrowth and highGradesOnly both present,
 * getAchievement returns maxRatingGrowth. When all are null it returns null, and the non-null
 * extension then needs a safe call.
 */
@Serializable
data class FeedAchievementsWidget(
    val top3Subject: FeedAchievementTop3Subject? = null,
    val maxRatingGrowth: FeedAchievementMaxRatingGrowth? = null,
    val threeTopGradesInARow: FeedAchievementThreeTopGradesInARow? = null,
    val sevenTopGradesInARow: FeedAchievementSevenTopGradesInARow? = null,
    val top10SubjectRankingInParallel: FeedAchievementTop10SubjectRankingInParallel? = null,
    val highGradesOnly: FeedAchievementHighGradesOnly? = null
) {

    // First non-null achievement, in declaration order.
    internal fun getAchievement(): Achievement? =
        top3Subject ?:
        maxRatingGrowth ?:
        threeTopGradesInARow ?:
        sevenTopGradesInARow ?:
        top10SubjectRankingInParallel ?:
        highGradesOnly
}

// Metric name for the achievement type, or null for unknown types.
fun Achievement.mapAchievementTypeToMetric(): String? = when (this) {
    is FeedAchievementTop3Subject -> "Top3Rating"
    is FeedAchievementMaxRatingGrowth -> "TotalRatingProgressParallel"
    is FeedAchievementThreeTopGradesInARow -> "ThreeFivesRow"
    is FeedAchievementSevenTopGradesInARow -> "SevenFivesRow"
    is FeedAchievementTop10SubjectRankingInParallel -> "Top10Parallel"
    is FeedAchievementHighGradesOnly -> "Only4And5Week"
    else -> null
}
