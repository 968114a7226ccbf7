/*
 * Homework progress for one day, shown as a feed item with its own view type and a whole-number
 * completion percentage.
 */
package ru.jaltatec.app.core.networking.responses

import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

class DayHomeWorksProgress(
    var totalLessonsWithHomeworksCount: Int? = null,
    var completedLessonsWithHomeworksCount: Int? = null,
    var lessonWithHomeworksIds: List<Long>? = null
) : FeedItem() {

    override val itemId: Long get() {
        return hashCode().toLong()
    }

    override val viewType: ViewType get() {
        return ViewType.FEED_HOMEWORK_PROGRESS
    }

    /**
     * A null total counts as 1, a null completed count as 0, and a zero total returns 0 so nothing
     * is divided by zero; e.g. 2 of 3 gives 100 * 0.667, truncated to 66.
     */
    fun getPrecentageComplete(): Int {
        val total = totalLessonsWithHomeworksCount ?: 1
        val complete = completedLessonsWithHomeworksCount?.toDouble() ?: 0.0
        return if (totalLessonsWithHomeworksCount != null && totalLessonsWithHomeworksCount == 0) 0 else (100 * (complete / total)).toInt()
    }
}
