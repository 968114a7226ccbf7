/*
 * Binds one homework-filter lesson row and keeps its completion toggle in step with the listener.
 * A full bind draws the subject, time, important works, homework text and toggle. A toggle change
 * is reported to the click listener and, when the homework allows it, the toggle is swapped for a
 * progress indicator. A later partial update carrying the completion key swaps them back and
 * redraws the homework parts. A click on the whole row reports the item itself.
 */
package ru.jaltatec.app.ui.main.sections.daybook.view.adapter.viewHolder

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater

import androidx.core.content.ContextCompat

import ru.jaltatec.app.R
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.databinding.ItemDaybookLessonImpWorkBinding
import ru.jaltatec.app.databinding.ItemDaybookLessonNoMarksBinding
import ru.jaltatec.app.ui.main.sections.daybook.data.DayBookLessonItem
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.networking.models.DaybookLesson
import ru.jaltatec.core.networking.models.HomeWork

/**
 * A lesson row of the homework filter: subject, time, important works, the homework and its
 * completion toggle (no marks).
 */
class DayBookLessonNoMarksItemHolder(
    val viewBinding: ItemDaybookLessonNoMarksBinding,
    val clickListener: DayBookLessonItemHolder.ClickListener
) : FeedItemHolder<DayBookLessonItem>(viewBinding.root) {

    override fun applyData(data: DayBookLessonItem) = with(viewBinding) {
        root.setOnClickListener { clickListener.feedItemClick(data, it) }
        val lesson = data.lesson
        showSubjectName(lesson, data.hideAllSchedule)
        showLessonTime(lesson)
        showImportantWorks(lesson.importantWorks)
        // The progress/toggle pair is reset first, since a recycled holder may still show the
        // progress left by a pending change; showCompleteButtonState then hides the toggle again
        // when there is no homework.
        homeworkCompleteProgress.setVisibility(false)
        homeworkCompleteButton.setVisibility(true)
        showHomeworkText(lesson.homework, lesson.hasAttachment, data.hideAllHomeworks)
        showCompleteButtonState(lesson, data.hideAllHomeworks)
    }

    /**
     * A partial update after a completion change swaps the progress back for the toggle.
     */
    override fun applyData(data: DayBookLessonItem?, payloads: List<Any>) {
        if (data == null) return
        // Only a Bundle with the completion key triggers work; other payloads are ignored, and the
        // subject, time and important works are never redrawn here.
        payloads.forEach { payload ->
            if (payload is Bundle && payload.containsKey(DayBookLessonItemHolder.HOMEWORK_COMPLETION_EXTRA)) {
                viewBinding.homeworkCompleteProgress.setVisibility(false)
                viewBinding.homeworkCompleteButton.setVisibility(true)
                showCompleteButtonState(data.lesson, data.hideAllHomeworks)
                showHomeworkText(data.lesson.homework, data.lesson.hasAttachment, data.hideAllHomeworks)
            }
        }
    }

    private fun showSubjectName(lesson: DaybookLesson, hideAllSchedule: Boolean) = with(viewBinding) {
        // Branch order matters: a hidden schedule wins over cancellation. Lesson 3 of Math gives
        // "3. Math", which is coloured red across its whole length when cancelled.
        lessonTextView.text = when {
            hideAllSchedule -> lessonTextView.context.getString(R.string.subject_availible_in_pro)
            lesson.isCanceled == true -> SpannableString("${lesson.number}. ${lesson.subject?.name}").apply {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(lessonTextView.context, R.color.dk_default_red)),
                    0,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            else -> "${lesson.number}. ${lesson.subject?.name}"
        }
    }

    private fun showLessonTime(lesson: DaybookLesson) = with(viewBinding) {
        // The label shows for a cancelled lesson even without a time, and the cancelled text then
        // replaces the time.
        dateTextView.setVisibility(lesson.hasTime() || lesson.isCanceled == true)
        dateTextView.text = when {
            lesson.isCanceled == true -> root.context.getString(R.string.canceled).uppercase()
            lesson.hasTime() -> {
                val hours = lesson.hours
                // Non-empty hours strings are preferred; otherwise the start and end date-times
                // are formatted as HH:mm, for example 08:30-09:15.
                if (hours != null && !hours.isEmpty()) {
                    "${hours.startTimeString}-${hours.endTimeString}"
                } else {
                    "${DateFormat.format(lesson.startDateTime, "HH:mm")}-${DateFormat.format(lesson.endDateTime, "HH:mm")}"
                }
            }
            else -> ""
        }
    }

    private fun showImportantWorks(importantWorks: List<String>?) = with(viewBinding) {
        // Views from the previous binding are removed first, or works would pile up in recycled
        // rows; a null list leaves the container empty.
        importantWorksContainer.removeAllViews()
        importantWorks?.forEach { work ->
            val workBinding = ItemDaybookLessonImpWorkBinding.inflate(
                LayoutInflater.from(root.context),
                importantWorksContainer,
                false
            )
            workBinding.importantWorkTextView.text = work
            importantWorksContainer.addView(workBinding.root)
        }
    }

    private fun showHomeworkText(homeWork: HomeWork?, hasAttachment: Boolean?, hideAllHomeworks: Boolean) = with(viewBinding) {
        homeWorkTextView.setVisibility(homeWork != null)
        if (homeWork == null) return@with
        val icon: Drawable?
        val text: CharSequence?
        if (homeWork.contentRestricted()) {
            icon = ContextCompat.getDrawable(root.context, R.drawable.ic_lock_18dp)
            text = root.context.getString(if (hideAllHomeworks) R.string.are_homework_exists else R.string.homework_exists)
        } else {
            icon = if (hasAttachment == true) ContextCompat.getDrawable(root.context, R.drawable.ic_attachments) else null
            // Completed homework is struck through; null text becomes an empty string under the
            // span.
            text = if (homeWork.isCompleted == true) {
                SpannableString(homeWork.text ?: "").apply { setSpan(StrikethroughSpan(), 0, length, 0) }
            } else {
                homeWork.text
            }
        }
        homeWorkTextView.text = text
        // The icon goes on the start side; a null icon clears any icon left by a previous binding.
        homeWorkTextView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
    }

    private fun showCompleteButtonState(lesson: DaybookLesson, hideAllHomeworks: Boolean) = with(viewBinding) {
        homeworkCompleteButton.setVisibility(lesson.homework != null)
        // The old listener is removed before isChecked is set; otherwise the programmatic change
        // would report a click for whatever lesson the recycled holder showed last.
        homeworkCompleteButton.setOnCheckedChangeListener(null)
        homeworkCompleteButton.isChecked = lesson.homework?.isCompleted == true
        // When all homeworks are hidden, no listener is attached, so flipping the toggle reports
        // nothing.
        if (!hideAllHomeworks) {
            // Guards the programmatic uncheck below against re-entering the listener and reporting
            // a second change.
            var resetting = false
            homeworkCompleteButton.setOnCheckedChangeListener { buttonView, isChecked ->
                if (resetting) return@setOnCheckedChangeListener
                clickListener.lessonCompleteClick(lesson, isChecked)
                // If the state can change, the progress replaces the toggle until a completion
                // payload or a rebind restores it. Otherwise the toggle is set back to unchecked;
                // re-setting an already unchecked toggle fires nothing.
                if (lesson.homework?.canChangeCompleteState() == true) {
                    buttonView.setVisibility(false)
                    homeworkCompleteProgress.setVisibility(true)
                } else {
                    resetting = true
                    buttonView.isChecked = false
                    resetting = false
                }
            }
        }
    }
}
