/*
 * Holds a feed's next lesson date plus today's and tomorrow's lessons, deserialized with
 * kotlinx.serialization, and classifies a moment of today against those lessons. getLessonsState
 * runs its checks in a fixed order: no lessons, missing times, after the last end, before the
 * first start, then break detection between consecutive lessons.
 */
package ru.jaltatec.app.core.networking.feedScreen

import java.time.LocalDate
import java.time.OffsetDateTime

import kotlinx.serialization.Serializable

import ru.jaltatec.core.networking.customSerializers.LocalDateSerializer
import ru.jaltatec.core.networking.feedScreen.FeedLesson

@Serializable
data class FeedSchedule(
    @Serializable(with = LocalDateSerializer::class)
    val nextLessonDate: LocalDate? = null,
    val todayLessons: List<FeedLesson>? = null,
    val tomorrowLessons: List<FeedLesson>? = null,
) {

    fun hasLessonsToday() = todayLessons?.isNotEmpty() == true

    /**
     * Returns true as soon as any lesson lacks a start or end time; a null or empty list gives
     * false.
     */
    private fun lessonTimeIsEmpty(listOfLessons: List<FeedLesson>?): Boolean {
        listOfLessons?.forEach {
            if (it.startTime == null || it.endTime == null) return true
        }
        return false
    }

    private fun todayLessonsTimeIsEmpty() = lessonTimeIsEmpty(todayLessons)

    fun hasLessonsTomorrow() = tomorrowLessons?.isNotEmpty() == true

    fun getLessonByTime(time: OffsetDateTime): FeedLesson? {
        todayLessons?.forEach { if (it.proceedsAtTime(time)) return it }
        return null
    }

    /**
     * Lessons without a start time sort as OffsetDateTime.MAX, so one is picked only when no
     * lesson has a start time.
     */
    fun getFirstTodayLesson() = todayLessons?.minByOrNull { it.startTime ?: OffsetDateTime.MAX }

    /**
     * Only lessons starting strictly after time count, so a lesson starting exactly at time is
     * skipped.
     */
    fun getNextTodayLesson(time: OffsetDateTime) = todayLessons
        ?.filter { it.startTime != null }
        ?.filter { it.startTime!! > time }
        ?.minByOrNull { it.startTime!! }

    fun getLastTodayLesson() = todayLessons
        ?.filter { it.endTime != null }
        ?.maxByOrNull { it.endTime!! }

    enum class LessonsState {
        LESSONS_ARE_OVER,
        LESSONS_NOT_STARTED,
        LESSONS_PROCEED,
        BREAK_PROCEED,
        NO_LESSONS,
        NO_LESSONS_TIME,
    }

    fun getLessonsState(currentTime: OffsetDateTime): LessonsState {
        if (!hasLessonsToday()) return LessonsState.NO_LESSONS
        // This check comes before the time comparisons, so by then the first and last lessons have
        // both times.
        if (todayLessonsTimeIsEmpty()) return LessonsState.NO_LESSONS_TIME
        if (currentTime > getLastTodayLesson()?.endTime) return LessonsState.LESSONS_ARE_OVER
        if (currentTime < getFirstTodayLesson()?.startTime) return LessonsState.LESSONS_NOT_STARTED

        if (isBreakTime(currentTime)) return LessonsState.BREAK_PROCEED
        return LessonsState.LESSONS_PROCEED
    }

    private fun isBreakTime(time: OffsetDateTime): Boolean {
        // A canceled lesson found at this time is reported as a break.
        if (getLessonByTime(time)?.isCanceled == true) return true

        if (todayLessons == null || todayLessons.size <= 1) return false

        // Pairs follow list order, not start time; e.g. an end at 10:30 and a next start at 10:40
        // make 10:30 through 10:40 inclusive a break.
        todayLessons.forEachIndexed { index, lesson ->
            val nextLesson = if (index < todayLessons.size - 1) todayLessons[index + 1] else null
            if (nextLesson != null) {
                val endTime = lesson.endTime ?: return false //время окончания пары
                val startTime = nextLesson.startTime ?: return false //время начала следующей
                if (endTime <= time && startTime >= time) return true
            }
        }
        return false
    }
}
