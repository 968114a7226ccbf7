/*
 * Holds the feed rating screen's response as a set of widgets, each nullable and null by default,
 * so kotlinx.serialization can decode JSON that omits any of them or sends null.
 */
package ru.jaltatec.core.networking.feedScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.core.networking.feedScreen.groupHeroes.GroupHeroesWidget
import ru.jaltatec.core.networking.feedScreen.rating.FeedRatingWidgetList
import ru.jaltatec.high_five.data.FeedHighFive
import ru.jaltatec.high_five.data.FeedHighFiveRating
import ru.jaltatec.high_five.data.FeedHighFiveRenewal

/**
 * Only highFiveRenewalWidget is a var, so it alone can be reassigned after decoding; the other
 * widgets stay fixed once built.
 */
@Serializable
data class UserFeedRatingResponse(
    val ratingWidget: FeedRatingWidgetList? = null,
    val adaptiveBanner: AdaptiveBanner? = null,
    val highFiveWidget: FeedHighFive? = null,
    val groupHeroesWidget: GroupHeroesWidget? = null,
    val highFiveRatingWidget: FeedHighFiveRating? = null,
    var highFiveRenewalWidget: FeedHighFiveRenewal? = null,
) : BaseResponse()
