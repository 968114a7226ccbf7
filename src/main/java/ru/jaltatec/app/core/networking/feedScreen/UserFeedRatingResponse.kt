/*
 * Models a serializable response that carries up to three optional feed widgets, and inherits
 * whatever BaseResponse holds.
 */
package ru.jaltatec.app.core.networking.feedScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.feedScreen.rating.FeedRatingWidgetList
import ru.jaltatec.app.core.networking.feedScreen.recentMarks.FeedAchievementsWidget
import ru.jaltatec.app.core.networking.responses.BaseResponse

/**
 * The null defaults let kotlinx.serialization decode a payload that omits any widget key, leaving
 * that widget null for callers to check.
 */
@Serializable
data class UserFeedRatingResponse(
    val achievementWidget: FeedAchievementsWidget? = null,
    val ratingWidget: FeedRatingWidgetList? = null,
    val adaptiveBanner: AdaptiveBanner? = null
) : BaseResponse()
