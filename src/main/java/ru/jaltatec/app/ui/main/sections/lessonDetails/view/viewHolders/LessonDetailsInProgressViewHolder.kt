package ru.jaltatec.app.ui.main.sections.lessonDetails.view.viewHolders

import ru.jaltatec.app.databinding.ItemLessonDetailsInProgressBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.models.LessonDetailsInProgressItem

/**
 * The progress placeholder of a result file being uploaded; nothing to bind.
 */
class LessonDetailsInProgressViewHolder(
    val viewBinding: ItemLessonDetailsInProgressBinding
) : FeedItemHolder<LessonDetailsInProgressItem>(viewBinding.root) {

    override fun applyData(data: LessonDetailsInProgressItem) {
    }
}
