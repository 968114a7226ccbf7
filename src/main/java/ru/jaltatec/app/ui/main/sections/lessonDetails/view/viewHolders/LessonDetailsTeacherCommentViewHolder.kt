/*
 * Binds the teacher's comment row: its text, its date and the author's avatar loaded with Glide
 * and cut to a circle. When the avatar cannot be loaded, a letter avatar built from the author's
 * initials is shown, also circle-cropped.
 */
package ru.jaltatec.app.ui.main.sections.lessonDetails.view.viewHolders

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.databinding.ItemLessonDetailsTeacherCommentBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.models.LessonDetailsTeacherCommentItem
import ru.jaltatec.core_ui.LetterAvatar

/**
 * The teacher's comment: author avatar, date and text.
 */
class LessonDetailsTeacherCommentViewHolder(
    val viewBinding: ItemLessonDetailsTeacherCommentBinding
) : FeedItemHolder<LessonDetailsTeacherCommentItem>(viewBinding.root) {

    override fun applyData(data: LessonDetailsTeacherCommentItem) {
        with(viewBinding) {
            val comment = data.comment
            commentText.text = comment.text
            // The date shows day and full month name, without time.
            commentDate.text = DateFormat.format(comment.date, DATE_PATTERN)
            val author = comment.author
            // A missing author gives a null URL and empty initials for the letter avatar.
            Glide.with(root.context)
                .load(author?.avatarUrl)
                .error(Glide.with(root.context).load(LetterAvatar.createAvatar(root.context, author?.initials ?: "")).apply(RequestOptions().circleCrop()))
                .apply(RequestOptions().circleCrop())
                .into(commentAuthorAvatar)
        }
    }

    /**
     * DATE_PATTERN is the day-and-month format used for the comment date.
     */
    companion object {
        private const val DATE_PATTERN = "d MMMM"
    }
}
