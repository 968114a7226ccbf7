/*
 * Models the feed's schedule card, holding optional lists of today's and tomorrow's lessons. The
 * lookup methods pick lessons by startTime or endTime, counting a missing time as 0.
 * getLessonsState uses them to classify a moment in this order: no lessons, missing times, after
 * the latest end, before the earliest start, a break, and otherwise a lesson in progress.
 */
package ru.jaltatec.app.core.networking.responses

import ru.jaltatec.app.core.networking.models.LessonFeed
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

data class FeedSchedule(
    val nextLessonDate: Long? = null,
    val todayLessons: List<LessonFeed>? = null,
    val tomorrowLessons: List<LessonFeed>? = null
) : FeedItem() {

    enum class LessonsState {
        LESSONS_ARE_OVER,
        LESSONS_NOT_STARTED,
        LESSONS_PROCEED,
        BREAK_PROCEED,
        NO_LESSONS,
        NO_LESSONS_TIME
    }

    /**
     * Stored once at construction from the data-class hash of the three constructor properties,
     * rather than recomputed on each read.
     */
    override val itemId: Long = hashCode().toLong()
    override val viewType: ViewType = ViewType.FEED_SCHEDULE
    override val serializableName: String
        get() = "FeedSchedule"

    fun hasLessonsToday(): Boolean {
        return todayLessons?.isNotEmpty() ?: false
    }

    // The result is decided by the last lesson in the list
    private fun lessonTimeIsEmpty(lessons: List<LessonFeed>?): Boolean {
        // A null or empty list gives false.
        return lessons?.lastOrNull()?.let { it.startTime == null || it.endTime == null } ?: false
    }

    private fun todayLessonsTimeIsEmpty(): Boolean = lessonTimeIsEmpty(todayLessons)

    fun hasLessonsTomorrow(): Boolean {
        return tomorrowLessons?.isNotEmpty() ?: false
    }

    fun getLessonByTime(time: Long): LessonFeed? {
        return todayLessons?.find { lesson ->
            lesson.proceedsAtTime(time)
        }
    }

    fun getFirstTodayLesson(): LessonFeed? {
        // Keeps the smallest startTime; a null start counts as 0 and so wins, and ties keep the
        // earlier lesson.
        return todayLessons?.reduceOrNull { acc, next ->
            if ((acc.startTime ?: 0) > (next.startTime ?: 0)) {
                next
            } else {
                acc
            }
        }
    }

    fun getNextTodayLesson(time: Long): LessonFeed? {
        // Only lessons starting strictly after time qualify, and the earliest of them is taken;
        // null when none qualify.
        return todayLessons?.filter {
            (it.startTime ?: 0) > time
        }?.reduceOrNull { acc, next ->
            if ((acc.startTime ?: 0) > (next.startTime ?: 0)) {
                next
            } else {
                acc
            }
        }
    }

    fun getLastTodayLesson(): LessonFeed? {
        // Keeps the largest endTime; ties keep the earlier lesson.
        return todayLessons?.reduceOrNull { acc, next ->
            if ((acc.endTime ?: 0) < (next.endTime ?: 0)) {
                next
            } else {
                acc
            }
        }
    }

    fun getLastTomorrowLesson(): LessonFeed? {
        return tomorrowLessons?.reduceOrNull { acc, next ->
            if ((acc.endTime ?: 0) < (next.endTime ?: 0)) {
                next
            } else {
                acc
            }
        }
    }

    fun getFirsTomorrowLesson(): LessonFeed? {
        // Compares endTime, so this returns the lesson that ends first; ties keep the earlier one.
        return tomorrowLessons?.reduceOrNull { acc, next ->
            if ((acc.endTime ?: 0) > (next.endTime ?: 0)) {
                next
            } else {
                acc
            }
        }
    }

    /**
     * Branch order decides the state. Example in minutes: with lessons 540–585 and 600–645 at time
     * 590, the end and start checks pass, and isBreakTime finds 585 <= 590 <= 600, giving
     * BREAK_PROCEED; at 650 the result is LESSONS_ARE_OVER.
     */
    fun getLessonsState(currentTime: Long): LessonsState {
        return when {
            !hasLessonsToday() -> {
                LessonsState.NO_LESSONS
            }
            todayLessonsTimeIsEmpty() -> {
                LessonsState.NO_LESSONS_TIME
            }
            // Strict comparison, so a time equal to the last end still counts as inside.
            currentTime > (getLastTodayLesson()?.endTime ?: 0) -> {
                LessonsState.LESSONS_ARE_OVER
            }
            currentTime < (getFirstTodayLesson()?.startTime ?: 0) -> {
                LessonsState.LESSONS_NOT_STARTED
            }
            isBreakTime(currentTime) -> {
                LessonsState.BREAK_PROCEED
            }
            else -> {
                LessonsState.LESSONS_PROCEED
            }
        }
    }

    private fun isBreakTime(time: Long): Boolean {
        val currentLesson = getLessonByTime(time)
        return when {
            // A canceled lesson at this time counts as a break.
            currentLesson?.isCanceled == true -> {
                true
            }
            (todayLessons?.size ?: 0) > 1 -> {
                // Checks neighbours by list position, not by sorted time; both bounds are
                // inclusive, so the exact end or start counts as a break.
                todayLessons?.withIndex()?.any { (index, lesson) ->
                    val nextLesson = if (index < todayLessons.size - 1) todayLessons[index + 1] else null
                    nextLesson != null && ((lesson.endTime ?: 0) <= time) && ((nextLesson.startTime ?: 0) >= time)
                } ?: false
            }
            else -> {
                false
            }
        }
    }
}
