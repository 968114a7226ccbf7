/*
 * Response carrying a user's feed: schedule, recent marks, homework progress, child location, feed
 * elements and rating, each of which may be null.
 */
package ru.jaltatec.app.core.networking.responses

import ru.jaltatec.app.core.networking.models.ChildLocationInfo
import ru.jaltatec.app.core.networking.models.DayHomeWorksProgress
import ru.jaltatec.app.core.networking.models.Rating

data class UserFeedResponse(
    val schedule: FeedSchedule?,
    var recentMarks: List<RecentMark>?,
    val homeworksProgress: DayHomeWorksProgress?,
    val childLocationInfo: ChildLocationInfo?,
    val feed: List<FeedElement>?,
    val rating: Rating?
) : BaseResponse()
