package ru.jaltatec.app.ui.main.sections.lessonDetails.view.viewHolders

import ru.jaltatec.app.databinding.ItemLessonDetailsAttachmentAddBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.models.LessonDetailsAddAttachmentItem
import ru.jaltatec.core.FeedItemClickListener

/**
 * The button that adds a result file; a click reports the item (the screen opens the picker).
 */
class LessonDetailsAddAttachmentViewHolder(
    val viewBinding: ItemLessonDetailsAttachmentAddBinding,
    val clickListener: FeedItemClickListener
) : FeedItemHolder<LessonDetailsAddAttachmentItem>(viewBinding.root) {

    override fun applyData(data: LessonDetailsAddAttachmentItem) {
        viewBinding.attachFileButton.setOnClickListener { clickListener.feedItemClick(data, it) }
    }
}
