/*
 * Binds the Pro upsell row of a restricted lesson. It shows three fixed lines about marks,
 * homework and files, and the homework line's wording depends on whether the homework was changed.
 * A button tap goes to ClickListener.
 */
package ru.jaltatec.app.ui.main.sections.lessonDetails.view.viewHolders

import android.view.View
import ru.jaltatec.app.R
import ru.jaltatec.app.databinding.ItemLessonDetailsProBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.models.LessonDetailsProItem

/**
 * The Pro upsell that replaces marks, homework, files and teacher of a restricted lesson; the
 * button leads to the payment screen.
 */
class LessonDetailsProViewHolder(
    val viewBinding: ItemLessonDetailsProBinding,
    val clickListener: ClickListener
) : FeedItemHolder<LessonDetailsProItem>(viewBinding.root) {

    override fun applyData(data: LessonDetailsProItem) = with(viewBinding) {
        textView1.setText(R.string.lesson_details_pro_marks)
        // homeworkWasChanged picks between the two homework texts.
        textView2.setText(
            if (data.homeworkWasChanged) R.string.lesson_details_pro_homework_changed
            else R.string.lesson_details_pro_homework
        )
        textView3.setText(R.string.lesson_details_pro_files)
        // The listener is reset on each bind and receives the tapped view.
        knowMoreButton.setOnClickListener { clickListener.onKnowMoreClick(it) }
    }

    /**
     * Callback for the know-more button.
     */
    interface ClickListener {
        fun onKnowMoreClick(view: View)
    }
}
