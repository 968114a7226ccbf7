/*
 * Fills a period-results card showing a lesson count and up to seven subject names, and forwards
 * its two button clicks with the bound event to the shared listener.
 */
package ru.jaltatec.app.ui.main.sections.feed.periodResults.view

import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.networking.periodResultsScreen.LessonsCountEvent
import ru.jaltatec.app.databinding.ItemPeriodResultLessonCountBinding

class PeriodResultsLessonCountEventHolder(
    val viewBinding: ItemPeriodResultLessonCountBinding,
    val clickListener: PeriodResultItemHolder.ClickListener
) : PeriodResultItemHolder<LessonsCountEvent>(viewBinding.root) {

    override fun applyData(data: LessonsCountEvent) {
        with(viewBinding) {
            allHomeworksButton.setOnClickListener { clickListener.onActionButtonClick(data) }
            shareButton.setOnClickListener { clickListener.onShareButtonClick(data, root) }
            titleTextView.text = data.title
            countTextView.text = data.lessonsCount.toString()

            // Each of the seven views takes the subject name at its own index. A missing, null or
            // empty name hides that view, and names past the seventh are not shown.
            listOf(firstLessonTextView, secondLessonTextView, thirdLessonTextView, fourthLessonTextView, fifthLessonTextView, sixthLessonTextView, sevenLessonTextView).forEachIndexed { i, view ->
                val text = data.subjectNames?.getOrNull(i)
                view.setVisibility(text.isNullOrEmpty().not())
                view.text = text
            }
        }
    }
}
