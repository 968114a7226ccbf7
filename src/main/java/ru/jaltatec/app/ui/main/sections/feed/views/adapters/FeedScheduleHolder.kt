/*
 * Renders one FeedSchedule into a list item card that describes today's lessons at the current
 * moment, and keeps that card current while it is on screen. applyData stores the schedule and
 * paid flag, asks the schedule for its LessonsState at the current Unix time in seconds, and hands
 * off to one of six state methods that write into the same few TextViews. The handler links
 * binding to window attachment: each bind and each detach clears its pending posts, and each
 * reattach reapplies the last stored schedule, which restarts the 20-second refresh loop.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters

import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.responses.FeedSchedule
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

/**
 * The click listener is captured only by the click handler set in init, so a click reports
 * whatever schedule was bound last, which is null before the first bind.
 */
class FeedScheduleHolder(
    itemView: View,
    feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<FeedSchedule>(itemView) {

    /**
     * Resolves the strings, plurals and formats that every state method writes into the card.
     */
    private val context = itemView.context

    /**
     * Last bound schedule, read by the click handler and by the reattach callback, so both act on
     * the latest bind and not on the data present at construction.
     */
    private var schedule: FeedSchedule? = null
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the holder, so the
     * delayed reapplies run on that thread and can touch the views.
     */
    private var handler = Handler()
    /**
     * Stored on each bind and passed back into applyData on reattach and on each auto-update, so
     * the flag survives refreshes unchanged.
     */
    var paid = false

    init {
        itemView.findViewById<ConstraintLayout>(R.id.content).setOnClickListener {  view ->
            feedItemClickListener.feedItemClick(schedule)
            Log.logViewAction(this@FeedScheduleHolder::class.java, view)
        }
        // Attaching reapplies the stored data so the texts match the current time and the refresh
        // loop starts again; detaching drops every pending post, so an off-screen card stops
        // refreshing.
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                applyData(schedule, paid)
            }

            override fun onViewDetachedFromWindow(v: View) {
                handler.removeCallbacksAndMessages(null)
            }
        })
    }

    /**
     * Clearing the handler first keeps at most one pending auto-update per holder; without it
     * every bind would start one more 20-second chain.
     */
    override fun applyData(schedule: FeedSchedule?, paid: Boolean) {
        handler?.removeCallbacksAndMessages(null)
        this.schedule = schedule
        this.paid = paid
        // Milliseconds are cut to whole seconds, e.g. 1700000000123 becomes 1700000000, the unit
        // that getLessonsState and the lesson lookups receive.
        val currentTime = System.currentTimeMillis() / 1000

        // The divider is reset on every bind because noLessons can hide it, and a reused item view
        // would otherwise keep it hidden.
        itemView.findViewById<View>(R.id.scheduleDivider).visibility = View.VISIBLE

        // A null schedule yields null here, no branch runs, and the views keep the text from the
        // previous bind.
        when (schedule?.getLessonsState(currentTime)) {
            FeedSchedule.LessonsState.LESSONS_NOT_STARTED -> lessonsNotStarted(schedule)
            FeedSchedule.LessonsState.LESSONS_PROCEED -> lessonProceed(schedule, currentTime)
            FeedSchedule.LessonsState.BREAK_PROCEED -> breakProceed(schedule, currentTime)
            FeedSchedule.LessonsState.LESSONS_ARE_OVER -> lessonsAreOver(schedule)
            FeedSchedule.LessonsState.NO_LESSONS -> noLessons(schedule)
            FeedSchedule.LessonsState.NO_LESSONS_TIME -> noLessonsTime(schedule)
        }
        // Runs even for a null schedule; applyData posts the next run itself, so this repeats
        // every 20 seconds until the next bind or a detach from the window cancels it.
        startAutoUpdater(schedule, paid)
    }

    /**
     * Shows the first lesson's number and place, its subject, and how many lessons today has, but
     * never sets lessonTime, which keeps its earlier text.
     */
    private fun noLessonsTime(item: FeedSchedule) {
        val lesson = item.firstTodayLesson

        // A trailing comma followed by three spaces is removed from the formatted text, so it does
        // not end with that separator.
        itemView.findViewById<TextView>(R.id.audithory)
            .text = context.getString(R.string.n_lesson_audithory, lesson?.number, lesson?.place
            ?: "").removeSuffix(",   ")
        itemView.findViewById<TextView>(R.id.name).text = lesson?.subject?.name ?: ""
        itemView.findViewById<TextView>(R.id.name).visibility = View.VISIBLE
        // The list size picks the plural form and is also the format argument; a null list selects
        // the form for 0 but passes null as the argument.
        itemView.findViewById<TextView>(R.id.lessonTheme).text =
                context.resources.getQuantityString(
                    R.plurals.now_n_lessons,
                    item.todayLessons?.size ?: 0, item.todayLessons?.size
                )
    }

    /**
     * Before the first lesson, shows that lesson's number, start time and place, its time range,
     * and the day's lesson count with the end time of the last lesson.
     */
    private fun lessonsNotStarted(item: FeedSchedule) {
        val lesson = item.firstTodayLesson

        val lessonBeginTime: String
        val lessonEndTime: String
        // Non-empty hours strings take priority; otherwise start and end timestamps are formatted
        // as HH:mm, and a missing timestamp is formatted as 0.
        if (lesson?.hours != null && lesson?.hours?.isEmpty() != true) {
            lessonBeginTime = lesson?.hours?.getStartTimeString() ?: ""
            lessonEndTime = lesson?.hours?.getEndTimeString() ?: ""
        } else {
            lessonBeginTime = DateFormat.dateFromTimestamp(
                lesson?.startTime ?: 0,
                "HH:mm"
            )
            lessonEndTime = DateFormat.dateFromTimestamp(
                lesson?.endTime ?: 0,
                "HH:mm"
            )
        }

        itemView.findViewById<TextView>(R.id.audithory)
            .text = context.getString(R.string.n_lesson_begin_at, lesson?.number, lessonBeginTime, lesson?.place
            ?: "")
        itemView.findViewById<TextView>(R.id.name).text = lesson?.subject?.name ?: ""
        itemView.findViewById<TextView>(R.id.name).visibility = View.VISIBLE
        // With begin "08:30" and an empty end, the text "08:30-" is trimmed and loses its trailing
        // dash, giving "08:30"; a missing begin still leaves a leading dash.
        itemView.findViewById<TextView>(R.id.lessonTime).text = "$lessonBeginTime-$lessonEndTime".trim()
            .removeSuffix("-")
        itemView.findViewById<TextView>(R.id.lessonTheme).text =
                context.resources.getQuantityString(
                    R.plurals.now_n_lessons_end_at,
                    item.todayLessons?.size ?: 0, item.todayLessons?.size, DateFormat.dateFromTimestamp(
                        item.lastTodayLesson?.endTime ?: 0,
                        "HH:mm"
                    )
                )
    }

    /**
     * During a lesson, describes the lesson that getLessonByTime finds for the current second,
     * with the same time range and day summary as before lessons start.
     */
    private fun lessonProceed(item: FeedSchedule, currentTime: Long) {
        val lesson = item.getLessonByTime(currentTime)

        val lessonBeginTime: String
        val lessonEndTime: String
        if (lesson?.hours != null && lesson?.hours?.isEmpty() != true) {
            lessonBeginTime = lesson?.hours?.getStartTimeString() ?: ""
            lessonEndTime = lesson?.hours?.getEndTimeString() ?: ""
        } else {
            lessonBeginTime = DateFormat.dateFromTimestamp(
                lesson?.startTime ?: 0,
                "HH:mm"
            )
            lessonEndTime = DateFormat.dateFromTimestamp(
                lesson?.endTime ?: 0,
                "HH:mm"
            )
        }

        itemView.findViewById<TextView>(R.id.audithory)
            .text = context.getString(R.string.now_n_lesson_s, lesson?.number, lesson?.place
                ?: "")
        itemView.findViewById<TextView>(R.id.name).text = lesson?.subject?.name ?: ""
        itemView.findViewById<TextView>(R.id.name).visibility = View.VISIBLE
        itemView.findViewById<TextView>(R.id.lessonTime).text = "$lessonBeginTime-$lessonEndTime".trim()
            .removeSuffix("-")
        itemView.findViewById<TextView>(R.id.lessonTheme).text =
                context.resources.getQuantityString(
                    R.plurals.now_n_lessons_end_at,
                    item.todayLessons?.size ?: 0, item.todayLessons?.size, DateFormat.dateFromTimestamp(
                        item.lastTodayLesson?.endTime ?: 0,
                        "HH:mm"
                    )
                )
    }

    /**
     * During a break, describes the next lesson after the current second, so the shown range is
     * the upcoming lesson's and not the break's.
     */
    private fun breakProceed(item: FeedSchedule, currentTime: Long) {
        val lesson = item.getNextTodayLesson(currentTime)

        val lessonBeginTime: String
        val lessonEndTime: String
        if (lesson?.hours != null && lesson?.hours?.isEmpty() != true) {
            lessonBeginTime = lesson?.hours?.getStartTimeString() ?: ""
            lessonEndTime = lesson?.hours?.getEndTimeString() ?: ""
        } else {
            lessonBeginTime = DateFormat.dateFromTimestamp(
                lesson?.startTime ?: 0,
                "HH:mm"
            )
            lessonEndTime = DateFormat.dateFromTimestamp(
                lesson?.endTime ?: 0,
                "HH:mm"
            )
        }

        itemView.findViewById<TextView>(R.id.audithory)
            .text = context.getString(R.string.after_break, lesson?.number, lesson?.place
            ?: "")
        itemView.findViewById<TextView>(R.id.name).text = lesson?.subject?.name ?: ""
        itemView.findViewById<TextView>(R.id.name).visibility = View.VISIBLE
        itemView.findViewById<TextView>(R.id.lessonTime).text = "$lessonBeginTime-$lessonEndTime".trim()
            .removeSuffix("-")
        itemView.findViewById<TextView>(R.id.lessonTheme).text =
                context.resources.getQuantityString(
                    R.plurals.now_n_lessons_end_at,
                    item.todayLessons?.size ?: 0, item.todayLessons?.size, DateFormat.dateFromTimestamp(
                        item.lastTodayLesson?.endTime ?: 0,
                        "HH:mm"
                    )
                )
    }

    /**
     * Here only null hours fall back to timestamps; empty but present hours still go through
     * getEndTimeString, unlike the checks in the three methods above.
     */
    private fun lessonsAreOver(item: FeedSchedule) {
        val lesson = item.lastTodayLesson

        val lessonEndTime: String? = if (lesson?.hours != null) {
            lesson?.hours?.getEndTimeString()
        } else {
            DateFormat.dateFromTimestamp(
                lesson?.endTime ?: 0,
                "HH:mm"
            )
        }

        itemView.findViewById<TextView>(R.id.audithory)
            .text = context.getString(R.string.feed_summary_today)
        itemView.findViewById<TextView>(R.id.name).text = context.getString(R.string.lessons_are_over_at, lessonEndTime)
        itemView.findViewById<TextView>(R.id.name).visibility = View.VISIBLE
        // lessonTheme is filled with tomorrow's summary while lessonTime is left as it was.
        checkTomorrowLessons(item)
    }

    /**
     * Builds tomorrow's span from the first lesson's start and the last lesson's end, each taken
     * from hours when present and from formatted timestamps otherwise.
     */
    private fun checkTomorrowLessons(item: FeedSchedule) {
        val tomorrowFirstLesson = item.firsTomorrowLesson
        val tomorrowLastLesson = item.lastTomorrowLesson

        val lessonEndTime: String? = if (tomorrowLastLesson?.hours != null) {
            tomorrowLastLesson?.hours?.getEndTimeString()
        } else {
            DateFormat.dateFromTimestamp(
                tomorrowLastLesson?.endTime ?: 0,
                "HH:mm"
            )
        }

        val lessonBeginTime: String? = if (tomorrowFirstLesson?.hours != null) {
            tomorrowFirstLesson?.hours?.getStartTimeString()
        } else {
            DateFormat.dateFromTimestamp(
                tomorrowFirstLesson?.startTime ?: 0,
                "HH:mm"
            )
        }

        // Both times are computed before this check, but they are used only when
        // hasLessonsTomorrow is true.
        itemView.findViewById<TextView>(R.id.lessonTheme).text = if (item.hasLessonsTomorrow()) {
            context.resources.getQuantityString(
                R.plurals.tomorrow_n_lessons_from_to,
                item.tomorrowLessons?.size ?: 0, item.tomorrowLessons?.size, lessonBeginTime, lessonEndTime
            )
        } else {
            context.getString(R.string.no_lessons_tomorrow)
        }
    }

    /**
     * Hides the subject line, then either summarises tomorrow's lessons or, with none tomorrow
     * either, points to the next study date.
     */
    private fun noLessons(item: FeedSchedule) {
        itemView.findViewById<TextView>(R.id.name).visibility = View.GONE
        val hasLessonsTomorrow = item.hasLessonsTomorrow()

        if (hasLessonsTomorrow) {
            itemView.findViewById<TextView>(R.id.audithory).text = context.getString(R.string.no_lessons_today_1)
            val tomorrowFirstLesson = item.firsTomorrowLesson
            val tomorrowLastLesson = item.lastTomorrowLesson

            val lessonBeginTime: String? = if (tomorrowFirstLesson?.hours != null) {
                tomorrowFirstLesson?.hours?.getStartTimeString()
            } else {
                DateFormat.dateFromTimestamp(
                    tomorrowFirstLesson?.startTime ?: 0,
                    "HH:mm"
                )
            }

            val lessonEndTime: String? = if (tomorrowLastLesson?.hours != null) {
                tomorrowLastLesson?.hours?.getEndTimeString()
            } else {
                DateFormat.dateFromTimestamp(
                    tomorrowLastLesson?.endTime ?: 0,
                    "HH:mm"
                )
            }

            itemView.findViewById<TextView>(R.id.lessonTheme).text = context.resources.getQuantityString(
                R.plurals.tomorrow_n_lessons_from_to,
                item.tomorrowLessons?.size ?: 0, (item.tomorrowLessons?.size ?: 0), lessonBeginTime, lessonEndTime
            )
        } else {
            itemView.findViewById<TextView>(R.id.audithory)
                .text = context.getString(R.string.no_lessons_today_and_tomorrow)
            // Without a next date the divider is hidden and lessonTheme is left empty.
            itemView.findViewById<TextView>(R.id.lessonTheme).text = ""
            // The next date is formatted twice, once as the weekday name with EEEE and once as day
            // and month name with d MMMM, and both go into the to_study_in text.
            if (item.nextLessonDate == null) itemView.findViewById<View>(R.id.scheduleDivider).visibility = View.GONE
            else itemView.findViewById<TextView>(R.id.lessonTheme).text = context.getString(R.string.to_study_in,
                DateFormat.dateFromTimestamp(
                    item.nextLessonDate ?: 0,
                    "EEEE"
                ),
                DateFormat.dateFromTimestamp(
                    item.nextLessonDate ?: 0,
                    "d MMMM"
                ))
        }
    }

    // Re-applies the data after 20 seconds so the card follows the current lesson state
    private fun startAutoUpdater(item: FeedSchedule?, paid: Boolean) {
        // The lambda captures item and paid as they were at posting. If applyData throws, the
        // error is printed and the loop ends there, because the repost happens only when applyData
        // reaches its last line.
        handler.postDelayed({
            try {
                applyData(item, paid)
            } catch (e: Exception){
                e.printStackTrace()
            }
        }, 20000L)
    }
}
