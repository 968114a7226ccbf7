/*
 * Fills one reused schedule row from a Lesson, branching into a reduced layout for empty lessons
 * and a full layout for real ones. Views are looked up by id on every bind rather than cached.
 * Each path sets the visibility of every view it uses, so a recycled row never keeps state from
 * its previous lesson. The mark and important-work containers are emptied before new children are
 * inflated. The isPaid flag decides whether homework text, marks and attachments are shown or
 * replaced by lock icons and placeholder text.
 */
package ru.jaltatec.app.ui.main.sections.daybook.views.adapters

import android.content.Context
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.responses.Lesson
import ru.jaltatec.app.core.networking.responses.WorkMark
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.core.utils.MarkBackgroundFactory
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

/**
 * Row holder for a day-book lesson; the listener is nullable, and when it is null every tap is
 * silently ignored.
 */
class DayBookScheduleItemHolder(
    itemView: View,
    private val scheduleItemClickListener: ScheduleItemClickListener?
) : FeedItemHolder<Lesson>(itemView) {

    /**
     * Extends the feed click with a tap on the completion icon, and passes the holder itself so
     * the receiver can later call displayProgress on this row.
     */
    interface ScheduleItemClickListener : FeedItemClickListener {
        fun lessonCompleteClick(lesson: Lesson, holder: DayBookScheduleItemHolder)
    }

    /**
     * A null item goes to bindRealLesson, not the empty path, because isEmpty is only checked on a
     * non-null lesson.
     */
    override fun applyData(item: Lesson?, isPaid: Boolean) {
        val context = itemView.context
        when {
            item != null && item.isEmpty() -> bindEmptyLesson(context, item)
            else -> bindRealLesson(item, context, isPaid)
        }
    }

    /**
     * The schedule line is made INVISIBLE rather than GONE, so it keeps its layout space while
     * hidden. The mark container is hidden but not cleared, so old mark views stay attached until
     * a real lesson is bound again.
     */
    private fun bindEmptyLesson(context: Context, item: Lesson?) {
        itemView.findViewById<TextView>(R.id.name).visibility = View.GONE
        itemView.findViewById<TextView>(R.id.lessonTheme).visibility = View.GONE
        itemView.findViewById<LinearLayout>(R.id.markContainer).visibility = View.GONE
        itemView.findViewById<LinearLayout>(R.id.importantWorksContainer).visibility = View.GONE
        itemView.findViewById<View>(R.id.scheduleDivider_1).visibility = View.GONE
        itemView.findViewById<TextView>(R.id.lessonSchedule).visibility = View.INVISIBLE
        itemView.findViewById<ImageView>(R.id.scheduleCompleteButton).visibility = View.GONE
        itemView.findViewById<ProgressBar>(R.id.completeProgress).visibility = View.GONE
        itemView.findViewById<Group>(R.id.commentGroup).visibility = View.GONE
        bindLessonNumberAndAudithory(context, item)
        bindLessonTime(item, context)
        bindItemClickButton(item)
    }

    /**
     * Restores the views the empty path hid. The comment group, complete button and
     * important-works container are not restored here; bindComment, bindCompleteButton and
     * bindImportantWorks set their visibility themselves. The containers are cleared before the
     * marks and works are inflated, because otherwise children would pile up each time the row is
     * reused.
     */
    private fun bindRealLesson(item: Lesson?, context: Context, isPaid: Boolean) {
        itemView.findViewById<TextView>(R.id.name).visibility = View.VISIBLE
        itemView.findViewById<TextView>(R.id.lessonTheme).visibility = View.VISIBLE
        itemView.findViewById<LinearLayout>(R.id.markContainer).visibility = View.VISIBLE
        itemView.findViewById<View>(R.id.scheduleDivider_1).visibility = View.VISIBLE
        itemView.findViewById<TextView>(R.id.lessonSchedule).visibility = View.VISIBLE
        bindLessonTime(item, context)
        bindLessonSubject(item)
        bindComment(item)
        bindCompleteButton(item)
        bindItemClickButton(item)
        bindLessonNumberAndAudithory(context, item)
        bindLessonSchedule(item, isPaid)
        bindLessonTheme(item)
        clearWorkMarks()
        clearImportantWorks()
        bindWorkMarks(
            item?.workMarks,
            itemView.findViewById(R.id.markContainer),
            isPaid
        )
        bindImportantWorks(
            item?.importantWorks,
            itemView.findViewById(R.id.importantWorksContainer)
        )
    }

    /**
     * The group is shown whenever a comment object exists, even if its text is null. Every "null"
     * substring is stripped from the text, so "see null" becomes "see ".
     */
    private fun bindComment(item: Lesson?) {
        itemView.findViewById<Group>(R.id.commentGroup)
            .setVisibility(item?.comment != null)
        itemView.findViewById<TextView>(R.id.comment).text = item?.comment?.text?.replace(
            "null",
            ""
        )
    }

    /**
     * Uses the lesson's hours strings when hours is non-empty. Otherwise it formats the start and
     * end timestamps as HH:mm, with a missing timestamp treated as 0. After trimming, one trailing
     * "-" is removed from the combined string.
     */
    private fun bindLessonTime(
        item: Lesson?,
        context: Context
    ) {
        // The start and end flags are computed the same way, so both times always come from the
        // same source.
        val startStringFlag = item?.hours?.isEmpty() == false
        val startTimeString =
            if (startStringFlag) item?.hours?.startTimeString else DateFormat.dateFromTimestamp(
                item?.startTime ?: 0L,
                "HH:mm"
            )
        val endStringFlag = item?.hours?.isEmpty() == false
        val endTimeString =
            if (endStringFlag) item?.hours?.endTimeString else DateFormat.dateFromTimestamp(
                item?.endTime ?: 0L,
                "HH:mm"
            )
        itemView.findViewById<TextView>(R.id.lessonTime)
            .text =
            context.getString(R.string.from_time_to_time, startTimeString, endTimeString)
                .trim()
                .removeSuffix("-")

        // Visibility depends only on hasTime, independent of the text built above.
        itemView.findViewById<TextView>(R.id.lessonTime).visibility = when {
            item?.hasTime() == true -> View.VISIBLE
            else -> View.GONE
        }
    }

    private fun bindLessonSubject(item: Lesson?) {
        itemView.findViewById<TextView>(R.id.name).text = item?.subject?.name
    }

    /**
     * The icon is shown only when homework exists. A success icon appears when that homework is
     * completed, and the "no" icon appears otherwise. Without homework the icon becomes INVISIBLE
     * and keeps its space. The click listener is replaced on every bind, so it always refers to
     * the current lesson.
     */
    private fun bindCompleteButton(item: Lesson?) {
        when {
            item != null && item.homeWorkExists() -> {
                itemView.findViewById<ImageView>(R.id.scheduleCompleteButton).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.scheduleCompleteButton).setOnClickListener {
                    scheduleItemClickListener?.lessonCompleteClick(item, this)
                    Log.logViewAction(javaClass, it)
                }
                itemView.findViewById<ImageView>(R.id.scheduleCompleteButton).setImageResource(
                    when {
                        item.homework?.isCompleted == true -> R.drawable.ic_success_2
                        else -> R.drawable.no
                    }
                )
            }
            else -> itemView.findViewById<ImageView>(R.id.scheduleCompleteButton).visibility = View.INVISIBLE
        }
    }

    /**
     * Passes the item as given, including null, together with the whole row view.
     */
    private fun bindItemClickButton(item: Lesson?) {
        itemView.setOnClickListener { scheduleItemClickListener?.feedItemClick(item, itemView) }
    }

    /**
     * The number line turns red for cancelled or empty lessons and uses the accent color
     * otherwise. A cancelled lesson's number is followed by the "canceled" word. An empty lesson
     * uses its own template. A real lesson appends its place with a comma only when the place is
     * non-blank, so place "12" gives ", 12" and a blank place gives nothing.
     */
    private fun bindLessonNumberAndAudithory(context: Context, item: Lesson?) {
        val accentColor = ContextCompat.getColor(context, R.color.colorAccent)
        val redColor = ContextCompat.getColor(context, R.color.red)
        itemView.findViewById<TextView>(R.id.audithory)
            .setTextColor(if (item?.isCanceled == true || item?.isEmpty() == true) redColor else accentColor)
        if (item?.isCanceled == true) {
            itemView.findViewById<TextView>(R.id.audithory)
                .text = context.getString(
                R.string.lesson_number,
                item.number,
                context.getString(R.string.canceled)
            )
        } else if (item?.isEmpty() == true) {
            itemView.findViewById<TextView>(R.id.audithory)
                .text = context.getString(
                R.string.lesson_is_empty,
                item.number
            )
        } else {
            // A null item also takes this branch, so item?.number may pass null into the template.
            val audithoryText =
                if (item != null && !item.place.isNullOrBlank()) ", ${item.place}" else ""
            itemView.findViewById<TextView>(R.id.audithory).text =
                context.getString(R.string.lesson_number, item?.number, audithoryText)
        }
    }

    /**
     * An unpaid row that has homework gets white text on the accent background; every other row
     * gets black text on a transparent background. For a paid row, the start drawable is the
     * attachment icon when hasAttachment is true, and resource 0 clears it.
     */
    private fun bindLessonSchedule(
        item: Lesson?,
        isPaid: Boolean
    ) {

        itemView.findViewById<TextView>(R.id.lessonSchedule)
            .setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    if (!isPaid && item?.homeWorkExists() == true) R.color.white else R.color.black
                )
            )

        itemView.findViewById<TextView>(R.id.lessonSchedule)
            .background = ContextCompat.getDrawable(
            itemView.context,
            if (!isPaid && item?.homeWorkExists() == true) R.drawable.accent_rounded_background else android.R.color.transparent
        )

        itemView.findViewById<TextView>(R.id.lessonSchedule)
            .setCompoundDrawablesWithIntrinsicBounds(
                if (isPaid && item?.hasAttachment == true) R.drawable.ic_attachments else 0,
                0,
                0,
                0
            )

        // lockIcon is only used when unpaid, and in that case it replaces the start drawable that
        // was set just above.
        val lockIcon = if (isPaid) null else ContextCompat.getDrawable(itemView.context, R.drawable.ic_lock_white_10)

        if (!isPaid) {
            itemView.findViewById<TextView>(R.id.lessonSchedule).setCompoundDrawablesWithIntrinsicBounds(
                lockIcon,
                null,
                null,
                null
            )
        }

        // Paid rows show the real homework text, struck through when completed. Unpaid rows show
        // only a teaser with " >" or the no-homework string.
        itemView.findViewById<TextView>(R.id.lessonSchedule)
            .text = when {
            isPaid -> when {
                item?.homework?.isCompleted == true -> strikeLessonTheme(
                    item.getHomeWorkText(
                        itemView.context
                    )
                )
                else -> item?.getHomeWorkText(itemView.context)
            }
            item?.homeWorkExists() == true -> itemView.context.getString(R.string.homework_exists) + " >"
            else -> itemView.context.getString(R.string.no_home_work)
        }
    }

    /**
     * Spans the whole string from 0 to its length with flags 0.
     */
    private fun strikeLessonTheme(text: String?): SpannableString {
        val spannable = SpannableString(text)
        spannable.setSpan(StrikethroughSpan(), 0, spannable.length, 0)
        return spannable
    }

    /**
     * The theme is hidden when it is null or empty, or when hasImportantWork is false. The blue
     * dot is drawn whenever hasImportantWork is not true, which includes a null item.
     */
    private fun bindLessonTheme(item: Lesson?) {
        when {
            item?.theme.isNullOrEmpty() || (item?.hasImportantWork() == false) -> {
                itemView.findViewById<TextView>(R.id.lessonTheme).visibility = View.GONE
            }
            else -> {
                itemView.findViewById<TextView>(R.id.lessonTheme).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.lessonTheme).text = item?.theme ?: ""
            }
        }

        itemView.findViewById<TextView>(R.id.lessonTheme).setCompoundDrawablesWithIntrinsicBounds(
            when (item?.hasImportantWork()) {
                true -> 0
                else -> R.drawable.blue_dot
            },
            0,
            0,
            0
        )
    }

    /**
     * Looks the container up again and removes the first child until none remain.
     */
    private fun clearWorkMarks() {
        while (itemView.findViewById<LinearLayout>(R.id.markContainer).childCount > 0) {
            itemView.findViewById<LinearLayout>(R.id.markContainer).removeViewAt(0)
        }
    }

    private fun clearImportantWorks() {
        while (itemView.findViewById<LinearLayout>(R.id.importantWorksContainer).childCount > 0) {
            itemView.findViewById<LinearLayout>(R.id.importantWorksContainer).removeViewAt(0)
        }
    }

    /**
     * A null or empty list adds nothing; the container was already cleared before this call.
     */
    private fun bindWorkMarks(
        workMarks: List<WorkMark>?,
        markContainer: LinearLayout,
        isPaid: Boolean
    ) {
        if (workMarks.isNullOrEmpty()) {
            return
        }

        for (recentMark in workMarks) {
            drawMark(recentMark, markContainer, isPaid)
        }
    }

    /**
     * Inflates without attaching and then adds the view explicitly. Paid marks get a background
     * chosen from worstMark and show their text. Unpaid marks get a gray frame, a lock image and
     * empty text.
     */
    private fun drawMark(recentMark: WorkMark, container: LinearLayout, isPaid: Boolean) {
        val inflater = LayoutInflater.from(container.context)
        val mark: View = inflater.inflate(R.layout.item_mark_colored, container, false)
        mark.findViewById<ImageView>(R.id.lockImage).setImageResource(if (isPaid) android.R.color.transparent else R.drawable.ic_lock_gray_18dp)
        val drawable = if (isPaid) {
            MarkBackgroundFactory.getMarkBackground(
                mark.context,
                recentMark.worstMark
            )
        } else {
            ContextCompat.getDrawable(mark.context, R.drawable.gray_rounded_frame)
        }
        mark.findViewById<TextView>(R.id.markView).background = drawable
        mark.findViewById<TextView>(R.id.markView).text = if (isPaid) recentMark.mark else ""
        container.addView(mark)
    }

    private fun bindImportantWorks(
        importantWorks: List<String>?,
        importantWorksContainer: LinearLayout
    ) {
        // Only a non-null empty list hides the container. A null list leaves it visible with no
        // children.
        importantWorksContainer.visibility = when {
            importantWorks?.isEmpty() == true -> View.GONE
            else -> View.VISIBLE
        }

        if (importantWorks.isNullOrEmpty()) {
            return
        }

        for (work in importantWorks) {
            drawImportantWork(work, importantWorksContainer)
        }
    }

    /**
     * The cast requires the inflated layout's root to be a TextView, or it throws
     * ClassCastException.
     */
    private fun drawImportantWork(work: String, container: LinearLayout) {
        val inflater = LayoutInflater.from(container.context)
        val workView: TextView = inflater.inflate(
            R.layout.day_book_schedule_item_important_work,
            container,
            false
        ) as TextView
        workView.text = work
        container.addView(workView)
    }

    /**
     * True shows the spinner and makes the complete button INVISIBLE, keeping its space. False
     * hides the spinner and shows the button again, whether or not the lesson has homework.
     */
    fun displayProgress(state: Boolean) {
        itemView.findViewById<ProgressBar>(R.id.completeProgress).visibility = when (state) {
            true -> View.VISIBLE
            else -> View.GONE
        }
        itemView.findViewById<ImageView>(R.id.scheduleCompleteButton).visibility = when (state) {
            true -> View.INVISIBLE
            else -> View.VISIBLE
        }
    }
}
