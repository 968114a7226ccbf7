/*
 * Binds the homework row and keeps it in step with completion requests. A full bind sets the text,
 * the changed label, the copy button and the completion control. A partial bind with a Bundle
 * payload redraws only the text and the completion control. showHomeworkText strikes the text
 * through once the homework is completed. showCompletion swaps the checkbox for a progress
 * indicator while a request runs.
 */
package ru.jaltatec.app.ui.main.sections.lessonDetails.view.viewHolders

import android.os.Bundle
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.View
import ru.jaltatec.app.R
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.databinding.ItemLessonDetailsHomeworkBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.models.LessonDetailsHomeworkItem
import ru.jaltatec.core.networking.models.HomeWork

/**
 * The homework: its text (struck out when done), the changed label, the copy button and the
 * completion button (a progress while a completion request runs).
 */
class LessonDetailsHomeworkViewHolder(
    val viewBinding: ItemLessonDetailsHomeworkBinding,
    val clickListener: ClickListener
) : FeedItemHolder<LessonDetailsHomeworkItem>(viewBinding.root) {

    override fun applyData(data: LessonDetailsHomeworkItem) = with(viewBinding) {
        val homework = data.homework
        showHomeworkText(homework)
        // The changed label appears only for a non-empty label.
        homeWorkChangedTextView.setVisibility(!data.homeworkChangedLabel.isNullOrEmpty())
        homeWorkChangedTextView.text = data.homeworkChangedLabel
        // The copy button shows only when there is text. Null text is passed on as an empty
        // string.
        copyHomework.setVisibility(!homework.text.isNullOrEmpty())
        copyHomework.setOnClickListener { clickListener.onCopyToClipBoardClick(homework.text ?: "", it) }
        // A null progress flag counts as not in progress.
        showCompletion(homework, data.homeworkCompleteTaskInProgress == true)
    }

    /**
     * Partial update from FeedItemCallback: the progress flag and/or the completion changed.
     */
    override fun applyData(data: LessonDetailsHomeworkItem?, payloads: List<Any>) {
        // Without an item there is nothing to draw.
        if (data == null) return
        // Any Bundle among the payloads redraws just the text and the completion control. Other
        // payloads, including an empty list, fall back to the full bind.
        if (payloads.any { it is Bundle }) {
            showHomeworkText(data.homework)
            showCompletion(data.homework, data.homeworkCompleteTaskInProgress == true)
        } else {
            applyData(data)
        }
    }

    private fun showHomeworkText(homework: HomeWork) = with(viewBinding) {
        // Null text becomes empty. Only isCompleted == true adds the strike, so null counts as not
        // done.
        val text = homework.text ?: ""
        homeworkText.text = if (homework.isCompleted == true) {
            // A single StrikethroughSpan covers the whole text, from 0 to its length.
            SpannableString(text).apply { setSpan(StrikethroughSpan(), 0, length, 0) }
        } else {
            text
        }
    }

    /**
     * Exactly one of the progress indicator and the button is visible: true shows the progress,
     * false shows the button.
     */
    private fun showCompletion(homework: HomeWork, inProgress: Boolean) = with(viewBinding) {
        completeProgress.setVisibility(inProgress)
        scheduleCompleteButton.setVisibility(!inProgress)
        // The listener is reset on each call, so it holds the homework from the latest bind.
        scheduleCompleteButton.setOnClickListener { clickListener.onCompleteHomeworkClick(homework, it) }
        scheduleCompleteButton.setImageResource(
            if (homework.isCompleted == true) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked
        )
    }

    /**
     * Callbacks for completing the homework and copying its text.
     */
    interface ClickListener {
        fun onCompleteHomeworkClick(homework: HomeWork, view: View)
        fun onCopyToClipBoardClick(text: String, view: View)
    }
}
