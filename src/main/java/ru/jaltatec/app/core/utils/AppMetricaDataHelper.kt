package ru.jaltatec.app.core.utils

import ru.jaltatec.app.core.networking.feedScreen.UserFeedResponse
import ru.jaltatec.core.networking.feedScreen.recentMarks.FeedRecentMark
import ru.jaltatec.core.networking.responses.Post
import ru.jaltatec.core.networking.wrappers.FeedPostWrapper

/**
 * Picks out of the feed answer what the feed screen's metrics count: marks by novelty and trend,
 * posts, homework progress and whether the child tracker reports a location.
 */
object AppMetricaDataHelper {

    private fun marks(response: UserFeedResponse): List<FeedRecentMark>? =
        response.recentMarks?.mapNotNull { it.content }

    fun getNewMarks(response: UserFeedResponse): List<FeedRecentMark>? =
        marks(response)?.filter { it.isNew == true }

    fun getMarksTrendUp(response: UserFeedResponse): List<FeedRecentMark>? =
        marks(response)?.filter { it.isTrendUp == true }

    fun getMarksTrendDown(response: UserFeedResponse): List<FeedRecentMark>? =
        marks(response)?.filter { it.isTrendUp == false }

    fun getMarksTrendNotSet(response: UserFeedResponse): List<FeedRecentMark>? =
        marks(response)?.filter { it.isTrendUp == null }

    fun getPosts(response: UserFeedResponse): List<Post>? =
        response.feed?.filterIsInstance<FeedPostWrapper>()?.map { it.content }

    fun getNewPosts(response: UserFeedResponse): List<Post>? =
        getPosts(response)?.filter { it.isNew == true }

    /**
     * "none" without a tracker, "location" when the child's last location is known, "no_location"
     * otherwise.
     */
    fun getTrackerInfo(response: UserFeedResponse): String {
        val info = response.childLocationInfo ?: return "none"
        return if (info.lastLocation != null) "location" else "no_location"
    }

    /**
     * The number of lessons whose homework is done, or 0 without homework progress.
     */
    fun hwState(response: UserFeedResponse): Int =
        response.homeworksProgress?.completedLessonsWithHomeworksCount ?: 0
}
