package ru.jaltatec.app.ui.main.sections.lessonDetails.view.viewHolders

import ru.jaltatec.app.databinding.ItemLessonDetailsFileBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.models.LessonDetailsFileItem
import ru.jaltatec.core.FeedItemClickListener

/**
 * A file of the lesson; a click reports the item with the view whose tag holds the file's link.
 */
class LessonDetailsFileViewHolder(
    val viewBinding: ItemLessonDetailsFileBinding,
    val clickListener: FeedItemClickListener
) : FeedItemHolder<LessonDetailsFileItem>(viewBinding.root) {

    override fun applyData(data: LessonDetailsFileItem) = with(viewBinding) {
        val attachment = data.attachment
        nameTextView.text = attachment.getFullName()
        root.tag = attachment.fileLink
        root.setOnClickListener { clickListener.feedItemClick(data, it) }
    }
}
