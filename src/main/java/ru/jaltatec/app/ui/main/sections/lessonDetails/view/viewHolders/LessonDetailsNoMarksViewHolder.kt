/*
 * Fills the marks section with a fixed no-marks message; the item carries no data.
 */
package ru.jaltatec.app.ui.main.sections.lessonDetails.view.viewHolders

import ru.jaltatec.app.R
import ru.jaltatec.app.databinding.ItemLessonDetailsNoMarkBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.models.LessonDetailsNoMarksItem

/**
 * Stands in the marks section when the lesson has no marks.
 */
class LessonDetailsNoMarksViewHolder(
    val viewBinding: ItemLessonDetailsNoMarkBinding
) : FeedItemHolder<LessonDetailsNoMarksItem>(viewBinding.root) {

    /**
     * The message comes from a string resource, so it follows the app's language.
     */
    override fun applyData(data: LessonDetailsNoMarksItem) {
        viewBinding.markTextView.setText(R.string.lesson_details_no_marks)
    }
}
