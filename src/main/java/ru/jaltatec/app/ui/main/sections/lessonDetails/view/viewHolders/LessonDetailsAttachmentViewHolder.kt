/*
 * Binds one homework result file into a row and shows its full name. The file link is stored as
 * the root view's tag. A tap on the row hands the attachment and the tapped view to the listener,
 * and a tap on the cross asks the listener to delete it. What opening and deleting do is left to
 * the listener.
 */
package ru.jaltatec.app.ui.main.sections.lessonDetails.view.viewHolders

import android.view.View
import ru.jaltatec.app.databinding.ItemLessonDetailsAttachmentBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.models.LessonDetailsAttachmentItem
import ru.jaltatec.core.networking.models.Attachment

/**
 * A result file of the homework: a tap opens it (its link is the view's tag), the cross deletes
 * it.
 */
class LessonDetailsAttachmentViewHolder(
    val viewBinding: ItemLessonDetailsAttachmentBinding,
    val clickListener: ClickListener
) : FeedItemHolder<LessonDetailsAttachmentItem>(viewBinding.root) {

    /**
     * Both listeners are set anew on every bind, so a recycled row always reports the attachment
     * it currently shows.
     */
    override fun applyData(data: LessonDetailsAttachmentItem) = with(viewBinding) {
        val attachment = data.attachment
        nameTextView.text = attachment.getFullName()
        // onAttachmentClick receives this root view, so its receiver can read the link back from
        // the tag.
        root.tag = attachment.fileLink
        root.setOnClickListener { clickListener.onAttachmentClick(attachment, it) }
        closeImageView.setOnClickListener { clickListener.onDeleteAttachmentClick(attachment) }
    }

    /**
     * These are the callbacks the screen supplies for opening and deleting a result file.
     */
    interface ClickListener {
        fun onAttachmentClick(attachment: Attachment, view: View)
        fun onDeleteAttachmentClick(attachment: Attachment)
    }
}
