/*
 * Binds one daybook lesson to a feed row: subject line, time or cancellation label, important
 * works, reward, homework with a completion toggle, marks, teacher comment and an assistant
 * summary line. A full bind runs every show step from viewBinding and the item's flags. A partial
 * bind with a Bundle payload only refreshes the homework toggle and text. Ticking the toggle
 * reports through clickListener and swaps the button for a progress view. A later homework payload
 * restores the button.
 */
package ru.jaltatec.app.ui.main.sections.daybook.view.adapter.viewHolder

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide

import java.util.Locale

import ru.jaltatec.app.R
import ru.jaltatec.app.core.context
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.core.utils.MarkBackgroundFactory
import ru.jaltatec.app.databinding.ItemDaybookLessonBinding
import ru.jaltatec.app.databinding.ItemDaybookLessonImpWorkBinding
import ru.jaltatec.app.databinding.ItemMarkColoredBinding
import ru.jaltatec.app.ui.main.sections.daybook.data.DayBookLessonItem
import ru.jaltatec.app.ui.main.sections.daybook.view.CenterImageSpan
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core.networking.daybookScreen.Block
import ru.jaltatec.core.networking.models.DaybookLesson
import ru.jaltatec.core.networking.models.HomeWork
import ru.jaltatec.core.networking.models.LessonComment
import ru.jaltatec.core.networking.models.Reward
import ru.jaltatec.core.networking.models.WorkMark

/**
 * Holds the row binding and the listener that receives row, reward and homework completion clicks.
 */
class DayBookLessonItemHolder(
    val viewBinding: ItemDaybookLessonBinding,
    val clickListener: ClickListener
) : FeedItemHolder<DayBookLessonItem>(viewBinding.root) {

    /**
     * Most steps set both the shown and the hidden state, or clear their container first, so
     * values from an earlier bind are overwritten rather than kept.
     */
    override fun applyData(data: DayBookLessonItem) = with(viewBinding) {
        root.setOnClickListener { clickListener.feedItemClick(data, it) }
        val lesson = data.lesson
        showSubjectName(lesson, data.hideAllSchedule)
        showLessonTime(lesson)
        showImportantWorks(lesson.importantWorks)
        showReward(lesson.reward, lesson.ratingAndRewardsEnabled)
        showHomeWork(lesson, data.hideAllHomeworks)
        showMarks(lesson.workMarks, marksContainer, data.hideAllMarks)
        showTeacherComment(lesson.comment)
        showAssistantWidget(lesson.assistantWidget?.blocks)
    }

    /**
     * Частичное обновление холдера: обрабатывает payload с изменением отметки о выполнении домашнего задания
     * @param payloads набор payload'ов для данного холдера
     */
    override fun applyData(data: DayBookLessonItem?, payloads: List<Any>) {
        // A null item leaves the row untouched. Payloads that are not Bundles, or lack the
        // homework key, are ignored.
        if (data == null) return

        payloads.forEach { payload ->
            if (payload is Bundle) {
                // Only the key's presence matters; its value is never read. The progress view
                // shown by the toggle is hidden again, the button's checked state is re-read from
                // data, and the text is redrawn so a completed homework appears struck through.
                if (payload.containsKey(HOMEWORK_COMPLETION_EXTRA)) {
                    viewBinding.homeworkCompleteProgress.setVisibility(false)
                    viewBinding.homeworkCompleteButton.setVisibility(true)
                    showCompleteButtonState(data.lesson, data.hideAllHomeworks)
                    data.lesson.homework?.let {
                        showHomeworkText(it, data.lesson.hasAttachment, data.hideAllHomeworks)
                    }
                }
            }
        }

    }

    private fun showImportantWorks(importantWorks: List<String>?) {
        with(viewBinding) {
            // Clearing first stops rows from piling up over repeated binds. A null list leaves the
            // container empty.
            importantWorksContainer.removeAllViews()
            importantWorks?.forEach {
                addImportantWorkView(importantWorksContainer, it)
            }
        }
    }

    private fun addImportantWorkView(parent: ViewGroup, work: String) {
        // Inflated without attaching, then added explicitly, so each string gets its own row in
        // the order given.
        with(ItemDaybookLessonImpWorkBinding.inflate(LayoutInflater.from(viewBinding.root.context), parent, false)) {
            importantWorkTextView.text = work
            parent.addView(root)
        }
    }

    /**
     * The hidden-schedule placeholder takes priority over the cancelled styling. Only a cancelled
     * lesson gets colored text; otherwise the plain "number. name" string is used.
     */
    private fun showSubjectName(lesson: DaybookLesson?, hideAllSchedule: Boolean) = with(viewBinding) {
        lessonTextView.text = when {
            hideAllSchedule -> ContextCompat.getString(lessonTextView.context, R.string.subject_availible_in_pro)
            lesson?.isCanceled == true -> {
                val color = ContextCompat.getColor(lessonTextView.context, R.color.dk_default_red)
                SpannableStringBuilder().apply {
                    val start = length
                    append("${lesson?.number}. ${lesson?.subject?.name}")
                    // start is 0 on a fresh builder, so the red span covers the whole line.
                    setSpan(ForegroundColorSpan(color), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
            else -> "${lesson?.number}. ${lesson?.subject?.name}"
        }
    }

    private fun showLessonTime(lesson: DaybookLesson?) {
        if (lesson == null) return

        // Cancellation wins over time. If the lesson is neither cancelled nor timed, the builder
        // stays empty.
        val timeString = SpannableStringBuilder().apply {
            when {
                lesson.isCanceled == true -> {
                    val color = ContextCompat.getColor(viewBinding.root.context, R.color.dk_default_red)
                    val title = viewBinding.root.context.getString(R.string.canceled).uppercase(Locale.ROOT)
                    // Arguments evaluate left to right. length is read before append, so the span
                    // runs from the old end to the new end and covers exactly the upper-cased
                    // title.
                    setSpan(ForegroundColorSpan(color), length, append(title).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                lesson.hasTime() -> {
                    // Lesson hours are preferred when present and non-empty. Otherwise both ends
                    // are formatted from the date-times, giving text such as "08:30-09:15".
                    val startTime = if (lesson.hours?.isEmpty() == false)
                        lesson.hours?.startTimeString
                    else
                        DateFormat.format(lesson.startDateTime, "HH:mm")
                    val endTime = if (lesson.hours?.isEmpty() == false)
                        lesson.hours?.endTimeString
                    else
                        DateFormat.format(lesson.endDateTime, "HH:mm")
                    append("$startTime-$endTime")
                }
            }
        }

        viewBinding.dateTextView.apply {
            // The label is hidden whenever the lesson has marks. Otherwise it is shown only for a
            // timed or cancelled lesson.
            setVisibility(!lesson.hasMarks() && (lesson.hasTime() || lesson.isCanceled == true))
            text = timeString
        }
    }

    private fun showMarks(marks: List<WorkMark>?, parentView: LinearLayout, hideAllMarks: Boolean) {
        // With hideAllMarks only the first mark is drawn, e.g. three marks become one. A null list
        // draws nothing.
        val marksForShow = if (hideAllMarks) marks?.take(1) else marks
        parentView.removeAllViews()
        marksForShow?.forEach { drawMark(it, parentView) }
    }

    private fun drawMark(mark: WorkMark, parentView: LinearLayout) {
        with(ItemMarkColoredBinding.inflate(LayoutInflater.from(parentView.context), parentView, false)) {

            // The lock is decided by the first entry of mark.marks only. A null or empty list
            // counts as unlocked.
            if (mark.marks?.firstOrNull()?.contentRestricted() != true) {
                markView.text = mark.markValue
                lockImage.setImageDrawable(null)
                markView.background = MarkBackgroundFactory.getMarkBackground(
                    root.context,
                    mark.worstMark
                )
            } else {
                markView.text = ""
                markView.background =
                    ContextCompat.getDrawable(root.context, R.drawable.ic_framed_lock)
            }

            parentView.addView(root)
        }
    }

    private fun showHomeWork(lesson: DaybookLesson?, hideAllHomeworks: Boolean) = with(viewBinding) {
        val homeWork = lesson?.homework
        // A full bind always hides the progress view. The homework group is shown only when a
        // homework exists.
        homeworkCompleteProgress.setVisibility(false)
        homeworkGroup.setVisibility(homeWork != null)
        if (homeWork != null) {
            showHomeworkText(homeWork, lesson?.hasAttachment, hideAllHomeworks)
        }
        if (lesson != null) {
            // The toggle is reset for every non-null lesson; with no homework it ends up
            // unchecked.
            showCompleteButtonState(lesson, hideAllHomeworks)
        }
        displayHomeworkChangedState(lesson)
    }

    private fun displayHomeworkChangedState(lesson: DaybookLesson?) = with(viewBinding) {
        // The label text falls back to an empty string when none is given.
        homeWorkChangedTextView.setVisibility(lesson?.isChanged() == true)
        homeWorkChangedTextView.text = lesson?.homeworkChangedLabel ?: ""
    }

    private fun showHomeworkText(homeWork: HomeWork, hasAttachment: Boolean?, hideAllHomeworks: Boolean) = with(viewBinding) {
        val homeWorkText: CharSequence
        val icon: Drawable?
        val isLocked = homeWork.contentRestricted()
        // Locking is checked before attachments. A locked homework hides its text behind one of
        // two notices, chosen by hideAllHomeworks, with a tinted lock icon. The other cases strike
        // through completed text.
        when {
            isLocked -> {
                icon = ContextCompat.getDrawable(root.context, R.drawable.ic_lock_18dp)
                homeWorkText = if (hideAllHomeworks) {
                    root.context.getString(R.string.are_homework_exists)
                } else {
                    root.context.getString(R.string.homework_exists)
                }
                icon?.setTint(ContextCompat.getColor(root.context, R.color.dk_dusk))
            }
            hasAttachment == true -> {
                icon = ContextCompat.getDrawable(root.context, R.drawable.ic_attachments)
                homeWorkText = if (homeWork.isCompleted == true) getCrossedOutString(homeWork.text.orEmpty()) else homeWork.text.orEmpty()
            }
            else -> {
                icon = null
                homeWorkText = if (homeWork.isCompleted == true) getCrossedOutString(homeWork.text.orEmpty()) else homeWork.text.orEmpty()
            }
        }
        homeWorkTextView.apply {
            text = homeWorkText
            setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
            // isSelected mirrors the lock state so the view can style locked text differently.
            isSelected = isLocked
        }
    }

    private fun showCompleteButtonState(lesson: DaybookLesson, hideAllHomeworks: Boolean) = with(viewBinding) {
        homeworkCompleteButton.apply {
            // The old listener is removed before isChecked is set, so binding never fires
            // lessonCompleteClick.
            setOnCheckedChangeListener(null)
            isChecked = lesson.homework?.isCompleted == true
            // When homeworks are hidden, no listener is attached, so toggling reports nothing.
            if (hideAllHomeworks.not()) {
                // The flag is created per bind and captured by the listener. It stops the
                // listener's own unchecking from reporting a second click.
                var resetting = false
                setOnCheckedChangeListener { buttonView, isChecked ->
                    if (resetting) return@setOnCheckedChangeListener
                    clickListener.lessonCompleteClick(lesson, isChecked)
                    // Every toggle is reported first. If the homework allows a state change, the
                    // button gives way to the progress view until a homework payload arrives.
                    // Otherwise the button is forced back to unchecked.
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

    /**
     * Flags of 0 are passed and the span covers the whole string.
     */
    private fun getCrossedOutString(string: String) = SpannableString(string).apply {
        setSpan(StrikethroughSpan(), 0, length, 0)
    }

    private fun showTeacherComment(comment: LessonComment?) = with (viewBinding) {
        // The group is hidden for a null, empty or whitespace-only comment.
        teacherCommentGroup.setVisibility(!comment?.text.isNullOrBlank())
        commentTextView.text = comment?.text
    }

    /**
     * lessonCompleteClick comes from the homework toggle, rewardClick from the reward section. Row
     * taps go through the inherited feedItemClick.
     */
    interface ClickListener : FeedItemClickListener {
        fun lessonCompleteClick(lesson: DaybookLesson, complete: Boolean)
        fun rewardClick(reward: Reward)
    }

    private fun showReward(reward: Reward?, ratingAndRewardsEnabled: Boolean) = with (viewBinding) {
        // The group shows only when a reward exists and rewards are enabled. The early returns
        // leave the hidden views' listener, text and image as they were.
        rewardGroup.setVisibility(reward != null && ratingAndRewardsEnabled)
        if (reward == null) return@with
        if (!ratingAndRewardsEnabled) return@with
        rewardSectionView.setOnClickListener { clickListener.rewardClick(reward) }
        rewardTextView.text = reward.description
        // Glide loads the image asynchronously from its URL into the view.
        Glide.with(context).load(reward.imageUrl).into(rewardImageView)
    }

    private fun showAssistantWidget(blocks: List<Block>?) {
        viewBinding.assistantTextView.apply {
            // The text and its divider share one rule: both are hidden when blocks are null or
            // empty.
            setVisibility(!blocks.isNullOrEmpty())
        }
        viewBinding.assistantDivider.apply {
            setVisibility(!blocks.isNullOrEmpty())
        }
        val blocks = blocks ?: return
        if (blocks.isEmpty()) return
        // Позиции символов '*', которые затем заменяются иконкой замка
        val indexesForIcons = mutableListOf<Int>()

        val assistantText = SpannableStringBuilder().apply {

            blocks.forEach {
                // Each block may add a count, a mark and a text, in that order, then a space
                // separator. For example, a count of 3 and a text "x" give "3x ".
                it.count?.let {
                    if (it.contentRestricted()) {
                        append("*")
                        // The star was just appended, so lastIndexOf returns length minus one, its
                        // own position.
                        indexesForIcons.add(lastIndexOf("*"))
                    } else {
                        append(it.value?.toString() ?: "")
                    }
                }
                it.mark?.let {
                    if (it.contentRestricted()) {
                        append("*")
                        indexesForIcons.add(lastIndexOf("*"))
                    } else {
                        val color = MarkBackgroundFactory.getMarkMoodColor(viewBinding.assistantTextView.context, it.mood.orEmpty())
                        val start = length
                        append(it.value)
                        // Open marks are drawn at 1.5 times the size, in bold and in the color for
                        // their mood.
                        setSpan(RelativeSizeSpan(1.5f), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        setSpan(StyleSpan(Typeface.BOLD), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        setSpan(ForegroundColorSpan(color), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
                it.text?.let {
                    append(it.value)
                }

                append(" ")

            }

        }
        val metrics = viewBinding.assistantTextView.paint.fontMetrics
        // Font ascent is negative, so negating it gives the height above the baseline. For
        // example, an ascent of -30 gives a 30 by 39 lock and a 30 by 30 trend icon.
        val spanHeight = -metrics.ascent.toInt()
        val lockDrawable = ContextCompat.getDrawable(viewBinding.assistantTextView.context, R.drawable.dk_ic_lock_grey)?.apply {
            setBounds(0, 0, spanHeight, (spanHeight * 1.3).toInt())
        }
        indexesForIcons.forEach {
            // Each recorded star is covered by a one-character lock image aligned to the baseline.
            assistantText.setSpan(ImageSpan(
                lockDrawable!!,
                ImageSpan.ALIGN_BASELINE
            ), it, it + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Only the first "->" in the text is replaced by the trend icon.
        val indexOfTrend = assistantText.indexOf("->")
        if (indexOfTrend >= 0) {
            var trendDrawable = ContextCompat.getDrawable(viewBinding.assistantTextView.context, R.drawable.ic_trend_right)
            trendDrawable?.setBounds(0, 0, spanHeight, spanHeight)
            assistantText.setSpan(
                CenterImageSpan(trendDrawable),
                indexOfTrend,
                indexOfTrend+ "->".length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        viewBinding.assistantTextView.text = assistantText
    }

    companion object {
        const val HOMEWORK_COMPLETION_EXTRA = "homework_completion"
    }
}
