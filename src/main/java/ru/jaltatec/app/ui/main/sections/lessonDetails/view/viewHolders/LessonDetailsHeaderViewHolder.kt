/*
 * Fills the lesson header row from its item. It shows the subject name and knowledge-area image,
 * an optional topic, one line joining lesson number and place, the time span or a cancelled label,
 * and an optional description. Optional parts are hidden when null or empty.
 */
package ru.jaltatec.app.ui.main.sections.lessonDetails.view.viewHolders

import ru.jaltatec.app.R
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.core.utils.KnowledgeAreaImageFactory
import ru.jaltatec.app.databinding.ItemLessonDetailsHeaderBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.models.LessonDetailsHeaderItem

/**
 * The lesson header: subject with its knowledge-area image, topic, number and place, date and
 * time (or the cancelled label) and the collapsible description.
 */
class LessonDetailsHeaderViewHolder(
    val viewBinding: ItemLessonDetailsHeaderBinding
) : FeedItemHolder<LessonDetailsHeaderItem>(viewBinding.root) {

    override fun applyData(data: LessonDetailsHeaderItem) = with(viewBinding) {
        val context = root.context
        // A missing subject leaves the name blank, and the image factory receives the nullable
        // subject as is.
        lessonSubjectTextView.text = data.subject?.name
        knowledgeAreaImageView.setImageResource(KnowledgeAreaImageFactory.getKnowledgeAreaRes(data.subject))
        // The topic view is hidden when the topic is null or empty.
        lessonTitleTextView.setVisibility(!data.theme.isNullOrEmpty())
        lessonTitleTextView.text = data.theme
        // Only the parts present are joined. Number 3 with place "Room 12" gives the formatted
        // number string, a comma, then "Room 12". No number and an empty place give an empty line.
        numberAndPlaceTextView.text = listOfNotNull(
            data.number?.let { context.getString(R.string.lesson_details_lesson_number, it) },
            data.place?.takeIf { it.isNotEmpty() }
        ).joinToString(", ")
        // A cancelled lesson shows the upper-cased cancelled label instead of a time. Otherwise
        // the start is formatted with DATE_PATTERN and the end with TIME_PATTERN, joined by a
        // hyphen, for example 5 March, 09:00-09:45.
        dateTextView.text = if (data.isCancelled) {
            context.getString(R.string.canceled).uppercase()
        } else {
            "${DateFormat.format(data.startDateTime, DATE_PATTERN)}-${DateFormat.format(data.endDateTime, TIME_PATTERN)}"
        }
        // The description is hidden when it is null or empty.
        lessonDescription.setVisibility(!data.lessonDescription.isNullOrEmpty())
        lessonDescription.text = data.lessonDescription
    }

    /**
     * The start shows day, month name and time; the end shows only hours and minutes.
     */
    companion object {
        private const val DATE_PATTERN = "d MMMM, HH:mm"
        private const val TIME_PATTERN = "HH:mm"
    }
}
