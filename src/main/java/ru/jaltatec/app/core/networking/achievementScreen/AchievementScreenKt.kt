/*
 * Maps a feed Achievement to the AchievementScreen model. Title and sharing text are copied from
 * the achievement's screen and stay null when screen is null. The type is picked by testing the
 * runtime subclass in order, and the first match wins. JvmName fixes the generated Java class name
 * as AchievementScreenKt.
 */
@file:JvmName("AchievementScreenKt")

package ru.jaltatec.app.core.networking.achievementScreen

import ru.jaltatec.app.core.networking.feedScreen.recentMarks.Achievement
import ru.jaltatec.app.core.networking.feedScreen.recentMarks.FeedAchievementHighGradesOnly
import ru.jaltatec.app.core.networking.feedScreen.recentMarks.FeedAchievementMaxRatingGrowth
import ru.jaltatec.app.core.networking.feedScreen.recentMarks.FeedAchievementSevenTopGradesInARow
import ru.jaltatec.app.core.networking.feedScreen.recentMarks.FeedAchievementThreeTopGradesInARow
import ru.jaltatec.app.core.networking.feedScreen.recentMarks.FeedAchievementTop10SubjectRankingInParallel
import ru.jaltatec.app.core.networking.feedScreen.recentMarks.FeedAchievementTop3Subject

fun Achievement.map(): AchievementScreen = AchievementScreen(
    screen?.title,
    screen?.sharingText,
    when {
        // An Achievement that matches none of the six listed subclasses falls to the else branch
        // and is also given TOP3SUBJECT, so by type alone it cannot be told apart from a real
        // top-3 achievement.
        this is FeedAchievementTop3Subject -> AchievementScreen.Type.TOP3SUBJECT
        this is FeedAchievementMaxRatingGrowth -> AchievementScreen.Type.MAX_RATING_GROWTH
        this is FeedAchievementThreeTopGradesInARow -> AchievementScreen.Type.THREE_TOP_GRADES_IN_A_ROW
        this is FeedAchievementSevenTopGradesInARow -> AchievementScreen.Type.SEVEN_TOP_GRADES_IN_A_ROW
        this is FeedAchievementTop10SubjectRankingInParallel -> AchievementScreen.Type.TOP10SUBJECT_RANKING_IN_PARALLEL
        this is FeedAchievementHighGradesOnly -> AchievementScreen.Type.HIGH_GRADES_ONLY
        else -> AchievementScreen.Type.TOP3SUBJECT
    }
)
