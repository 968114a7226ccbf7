/*
 * Carries one lesson from a network response as a schedule feed entry; its helpers tell views
 * whether homework, important work or timing exist and whether a moment falls inside the lesson.
 */
package ru.jaltatec.app.core.networking.responses

import android.content.Context
import java.io.Serializable
import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.models.HomeWork
import ru.jaltatec.app.core.networking.models.Subject
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

data class Lesson(
        var id: Long? = null,
        var number: Int? = null,
        var place: String? = null,
        var startTime: Long? = null,
        var endTime: Long? = null,
        var hours: Hours? = null,
        var date: Long? = null,
        var isCanceled: Boolean? = null,
        var comment: LessonComment? = null,
        var theme: String? = null,
        var subject: Subject? = null,
        var importantWorks: List<String?>? = null,
        var homework: HomeWork? = null,
        var hasAttachment: Boolean? = null,
        var workMarks: List<WorkMark?>? = null,
        var isEmpty: Boolean = false
) : FeedItem(), Serializable{
    /**
     * A missing id yields item id 0.
     */
    override val itemId: Long
        get() = id ?: 0
    override val viewType: ViewType?
        get() = ViewType.DAY_BOOK_SCHEDULE

    fun homeWorkExists(): Boolean {
        return homework != null
    }

    /**
     * No homework gives the no-homework string (null without a context); otherwise its text, or
     * empty.
     */
    fun getHomeWorkText(context: Context?): String? {
        return if (homework == null) context?.getString(R.string.no_home_works) else homework?.text
                ?: ""
    }

    /**
     * Bounds are exclusive: with start 100, end 200, time 100 gives false, 150 true.
     */
    fun proceedsAtTime(time: Long): Boolean {
        return startTime != null && endTime != null && startTime!! < time && (endTime
                ?: 0) > time
    }

    fun hasImportantWork(): Boolean = importantWorks != null && !importantWorks!!.isEmpty()

    /**
     * True when hours exist and are not empty, or when both start and end are set.
     */
    fun hasTime() = hours != null && !hours!!.isEmpty() || startTime != null && endTime != null

}
