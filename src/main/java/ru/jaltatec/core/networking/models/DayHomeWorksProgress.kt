/*
 * Holds one day's homework completion counts as a feed item, derives a display percentage, and
 * shifts the completed count in place as lessons are toggled.
 */
package ru.jaltatec.core.networking.models

import android.util.Log
import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem

@Serializable
data class DayHomeWorksProgress(
    var totalLessonsWithHomeworksCount: Int? = null,
    var completedLessonsWithHomeworksCount: Int? = null,
    var lessonWithHomeworksIds: List<Long>? = null
) : FeedItem() {
    override val viewType: ViewType = ViewType.FEED_HOMEWORK_PROGRESS
    /**
     * The percentage truncates toward zero, so 2 of 3 gives 66; a null total divides by 1.
     */
    val completePercent get() = if (totalLessonsWithHomeworksCount == 0) 0
        else (100 * ((completedLessonsWithHomeworksCount ?: 0).toDouble()
        .div(totalLessonsWithHomeworksCount ?: 1))).toInt()
    val exists get() = totalLessonsWithHomeworksCount != null && completedLessonsWithHomeworksCount != null
    /**
     * The ID comes from the data-class hashCode, so it changes when updateProgress alters the
     * count.
     */
    override val itemId: Long
        get() = hashCode().toLong()

    fun updateProgress(completion: Boolean){
        Log.i(TAG, "$completion")
        Log.i(TAG, completedLessonsWithHomeworksCount.toString())
        // A null count stays null either way.
        completedLessonsWithHomeworksCount = if (completion)
            completedLessonsWithHomeworksCount?.plus(1)
        else completedLessonsWithHomeworksCount?.minus(1)
        Log.i(TAG, completedLessonsWithHomeworksCount.toString())
    }

    companion object {
        const val TAG = "DayHomeWorksProgress"
    }
}
