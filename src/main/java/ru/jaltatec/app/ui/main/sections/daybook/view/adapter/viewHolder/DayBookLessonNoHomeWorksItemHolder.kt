/*
 * Binds one daybook lesson into a list row. applyData fills the subject line, the time or
 * cancellation label, the important works, the marks and the teacher comment from a
 * DayBookLessonItem. Each step writes straight into viewBinding. The two container steps clear
 * their container before adding views, so a reused holder shows no views from an earlier lesson.
 * Canceled lessons are tinted dk_default_red in both the subject line and an uppercase label that
 * takes the place of the time.
 */
package ru.jaltatec.app.ui.main.sections.daybook.view.adapter.viewHolder

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import ru.jaltatec.app.R
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.core.utils.MarkBackgroundFactory
import ru.jaltatec.app.databinding.ItemDaybookLessonImpWorkBinding
import ru.jaltatec.app.databinding.ItemDaybookLessonNoHomeWorksBinding
import ru.jaltatec.app.databinding.ItemMarkColoredBinding
import ru.jaltatec.app.ui.main.sections.daybook.data.DayBookLessonItem
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core.networking.models.DaybookLesson
import ru.jaltatec.core.networking.models.LessonComment
import ru.jaltatec.core.networking.models.Mark
import ru.jaltatec.core.networking.models.WorkMark

class DayBookLessonNoHomeWorksItemHolder(
    val viewBinding: ItemDaybookLessonNoHomeWorksBinding,
    val clickListener: FeedItemClickListener
) : FeedItemHolder<DayBookLessonItem>(viewBinding.root) {

    /**
     * The root click listener is set again on each bind, so the click forwards the current item
     * and the clicked view to feedItemClick. Each section sets its own views, so the order of the
     * calls below doesn't change the result.
     */
    override fun applyData(data: DayBookLessonItem) {
        val lesson = data.lesson
        // View click listener
        viewBinding.root.setOnClickListener { clickListener.feedItemClick(data, it) }
        // Lesson Name
        showSubjectName(lesson)
        // Show Time
        showLessonTime(lesson)
        // Show important works
        showImportantWorks(lesson.importantWorks)
        // Marks
        val marks = data.lesson.workMarks
        val marksContainer = viewBinding.marksContainer
        // hideAllMarks is passed through to showMarks, which then draws at most the first mark.
        showMarks(marks, marksContainer, data.hideAllMarks)
        // Teacher comment
        showTeacherComment(lesson.comment)

    }

    private fun showSubjectName(lesson: DaybookLesson?) {
        val lessonTextView = viewBinding.lessonTextView
        // String templates render null parts as the text "null", so a null lesson gives "null.
        // null". A lesson with number 3 and subject name Math gives "3. Math".
        val textString = "${lesson?.number}. ${lesson?.subject?.name}"
        // Comparing with true makes a null isCanceled count as not canceled.
        val builder: CharSequence = if (lesson?.isCanceled == true) {
            val color = ContextCompat.getColor(
                lessonTextView.context,
                R.color.dk_default_red
            )
            val spannable = SpannableStringBuilder()
            val span = ForegroundColorSpan(color)
            // The builder is new, so start is 0 and the red span covers the whole subject text.
            val start = spannable.length
            spannable.append(textString)
            spannable.setSpan(span, start, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable
        } else {
            textString
        }
        lessonTextView.text = builder
    }

    private fun showLessonTime(lesson: DaybookLesson?) {
        // A null lesson returns before dateTextView's text or visibility is set.
        if (lesson == null) return
        val dateStringBuilder = SpannableStringBuilder()
        if (lesson.isCanceled == true) {
            val color = ContextCompat.getColor(
                viewBinding.root.context,
                R.color.dk_default_red
            )
            val label = viewBinding.root.context.getString(R.string.canceled)
                .uppercase()
            val span = ForegroundColorSpan(color)
            val labelStart = dateStringBuilder.length
            dateStringBuilder.append(label)
            dateStringBuilder.setSpan(
                span,
                labelStart,
                dateStringBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        } else if (lesson.hasTime()) {
            val startHours = lesson.hours
            // A non-empty hours value supplies the start time. Otherwise startDateTime is
            // formatted as 24-hour "HH:mm", such as 08:30.
            val start = if (startHours == null || startHours.isEmpty()) {
                DateFormat.format(lesson.startDateTime, "HH:mm")
            } else {
                lesson.hours?.startTimeString
            }
            val endHours = lesson.hours
            val end = if (endHours == null || endHours.isEmpty()) {
                DateFormat.format(lesson.endDateTime, "HH:mm")
            } else {
                lesson.hours?.endTimeString
            }
            // Both parts join with a hyphen, such as "08:30-09:15".
            dateStringBuilder.append("$start-$end")
        }

        val dateTextView = viewBinding.dateTextView
        // The label shows only when the lesson has no marks and either has a time or is canceled.
        // A canceled lesson that has marks keeps the label hidden.
        dateTextView.setVisibility(
            !lesson.hasMarks() && (lesson.hasTime() || lesson.isCanceled == true)
        )
        dateTextView.text = dateStringBuilder
    }

    private fun showImportantWorks(importantWorks: List<String>?) {
        val importantWorksContainer = viewBinding.importantWorksContainer
        // Views are cleared before adding, and a null list leaves the container empty.
        importantWorksContainer.removeAllViews()
        importantWorks?.let {
            for (work in it) {
                addImportantWorkView(importantWorksContainer, work)
            }
        }
    }

    private fun addImportantWorkView(container: ViewGroup, workName: String) {
        val binding =
            ItemDaybookLessonImpWorkBinding.inflate(
                LayoutInflater.from(viewBinding.root.context),
                container,
                false
            )
        binding.importantWorkTextView.text = workName
        container.addView(binding.root)
    }

    private fun showTeacherComment(comment: LessonComment?) {
        // A null or blank comment hides the whole group. The text is still assigned, and a null
        // comment sets it to null.
        viewBinding.teacherCommentGroup.setVisibility(!comment?.text.isNullOrBlank())
        viewBinding.commentTextView.text = comment?.text
    }

    private fun showMarks(marks: List<WorkMark>?, parentView: LinearLayout, hideAllMarks: Boolean) {
        // When marks are hidden only the first one is drawn
        val shownMarks = if (hideAllMarks) marks?.take(1) else marks
        // Mark views are inflated again on every bind, so old ones must be removed first.
        parentView.removeAllViews()
        shownMarks?.let {
            for (mark in it) {
                drawMark(mark, parentView)
            }
        }
    }

    private fun drawMark(mark: WorkMark, container: LinearLayout) {
        val binding = ItemMarkColoredBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            false
        )
        // Only the first Mark of the WorkMark decides restriction. A null or empty list counts as
        // unrestricted.
        val firstMark: Mark? = mark.marks?.firstOrNull()
        val restricted = firstMark != null && firstMark.contentRestricted()
        if (!restricted) {
            val markView = binding.markView
            markView.text = mark.markValue
            // The background colour comes from worstMark, not from the displayed markValue.
            markView.background = MarkBackgroundFactory.getMarkBackground(
                markView.context,
                mark.worstMark
            )
            binding.lockImage.setImageDrawable(null)
        } else {
            // Restricted content shows a lock instead of the mark value
            val markView = binding.markView
            // The text is cleared so that only the framed lock drawable is visible.
            markView.text = ""
            markView.background = ContextCompat.getDrawable(markView.context, R.drawable.ic_framed_lock)
        }
        container.addView(binding.root)
    }
}
