/*
 * Holds the decoded feed-screen payload, with every section optional and defaulting to null, so a
 * response that leaves out any section still decodes. The high-five widgets and gifts are vars
 * that can be reassigned after decoding, and limitedGifts is rebuilt from gifts on each read.
 */
package ru.jaltatec.app.core.networking.feedScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.core.networking.feedScreen.AdaptiveBanner
import ru.jaltatec.core.networking.feedScreen.FeedElement
import ru.jaltatec.core.networking.feedScreen.gifts.FeedGiftWidget
import ru.jaltatec.core.networking.feedScreen.gifts.FeedLimitedGiftWidget
import ru.jaltatec.core.networking.feedScreen.groupHeroes.GroupHeroesWidget
import ru.jaltatec.core.networking.feedScreen.rating.FeedPeriodResultsWidget
import ru.jaltatec.core.networking.feedScreen.rating.FeedRatingWidgetList
import ru.jaltatec.core.networking.feedScreen.recentMarks.FeedRecentMarkWrapper
import ru.jaltatec.core.networking.models.ChildLocationInfo
import ru.jaltatec.core.networking.models.DayHomeWorksProgress
import ru.jaltatec.high_five.data.FeedHighFive
import ru.jaltatec.high_five.data.FeedHighFiveRating
import ru.jaltatec.high_five.data.FeedHighFiveRenewal

/**
 * kotlinx.serialization generates the serializer here, and the null defaults let missing keys
 * decode to null.
 */
@Serializable
data class UserFeedResponse(
    val schedule: FeedSchedule? = null,
    val recentMarks: List<FeedRecentMarkWrapper>? = null,
    val homeworksProgress: DayHomeWorksProgress? = null,
    val childLocationInfo: ChildLocationInfo? = null,
    val feed: List<FeedElement>? = null,
    val adaptiveBanner: AdaptiveBanner? = null,
    val ratingWidget: FeedRatingWidgetList? = null,
    var highFiveWidget: FeedHighFive? = null,
    var highFiveRatingWidget: FeedHighFiveRating? = null,
    var highFiveRenewalWidget: FeedHighFiveRenewal? = null,
    val periodResultsWidget: FeedPeriodResultsWidget? = null,
    var gifts: List<FeedGiftWidget>? = null,
    val groupHeroesWidget: GroupHeroesWidget? = null
) : BaseResponse() {
    /**
     * Having no backing field, it is not serialized. It is null only when gifts is null; otherwise
     * it keeps each gift's non-null limitedGift, so three gifts with one limited give one element.
     */
    val limitedGifts: List<FeedLimitedGiftWidget>?
        get() = gifts?.mapNotNull { it.limitedGift }
}
