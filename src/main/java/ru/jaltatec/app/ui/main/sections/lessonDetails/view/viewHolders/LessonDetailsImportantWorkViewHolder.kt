/*
 * Binds an important-work row with the work type, the subject with its knowledge-area image, and
 * two mark slots. The left slot is titled summative mark and the right one average mark.
 * Restricted content puts a lock frame without text in both slots. Otherwise each slot takes the
 * first available mark, falling back to a no-mark label.
 */
package ru.jaltatec.app.ui.main.sections.lessonDetails.view.viewHolders

import ru.jaltatec.app.R
import ru.jaltatec.app.core.utils.KnowledgeAreaImageFactory
import ru.jaltatec.app.databinding.ItemLessonDetailsImportantWorkBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.models.LessonDetailsImportantWorkItem

/**
 * An important work of the lesson: its type, the subject, and two marks of the subject — the
 * summative mark on the left and the average mark on the right (locked when restricted).
 */
class LessonDetailsImportantWorkViewHolder(
    val viewBinding: ItemLessonDetailsImportantWorkBinding
) : FeedItemHolder<LessonDetailsImportantWorkItem>(viewBinding.root) {

    override fun applyData(data: LessonDetailsImportantWorkItem) = with(viewBinding) {
        val context = root.context
        workTypeTextView.text = data.work.workTypeName
        subjectNameTextView.text = data.subject?.name
        knowledgeAreaImageView.setImageResource(KnowledgeAreaImageFactory.getKnowledgeAreaRes(data.subject))
        leftMarkTitleTextView.setText(R.string.lesson_details_summative_mark)
        rightMarkTitleTextView.setText(R.string.lesson_details_average_mark)
        // When restricted, both texts are cleared and both slots get the framed lock background.
        if (data.contentRestricted) {
            leftMarkTextView.text = ""
            rightMarkTextView.text = ""
            leftMarkTextView.setBackgroundResource(R.drawable.ic_framed_lock)
            rightMarkTextView.setBackgroundResource(R.drawable.ic_framed_lock)
        } else {
            // Clearing the backgrounds removes a lock that a recycled row may still show from a
            // restricted item.
            leftMarkTextView.background = null
            rightMarkTextView.background = null
            // The V2 score string is used when isNotEmpty() holds for it and the score is
            // non-null. Otherwise the section mark string is used, and failing that the no-mark
            // label.
            leftMarkTextView.text = data.summativeMarksV2?.takeIf { it.isNotEmpty() }?.scoreString
                ?: data.summativeMarks?.sectionMarkString
                ?: context.getString(R.string.lesson_details_no_mark)
            // An average of 4.5 becomes 4.50. String.format uses the default locale, so the
            // separator may be a comma. A null average shows the no-mark label.
            rightMarkTextView.text = data.averageMarks?.averageMark?.let { String.format("%.2f", it) }
                ?: context.getString(R.string.lesson_details_no_mark)
        }
    }
}
