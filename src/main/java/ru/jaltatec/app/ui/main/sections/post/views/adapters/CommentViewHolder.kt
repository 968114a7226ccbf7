/*
 * Binds one post comment row. It sets the reply indentation, the author name, the text or a
 * deleted notice, the date, and a circle-cropped avatar that falls back to letters from the
 * author's initials.
 */
package ru.jaltatec.app.ui.main.sections.post.views.adapters

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ru.jaltatec.app.R
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.databinding.ItemPostComment1Binding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.networking.models.PostComment
import ru.jaltatec.core_ui.LetterAvatar
import ru.jaltatec.core_ui.toPx

/**
 * A comment or a reply (replies are indented): author avatar and name, text and date. A deleted
 * comment shows a notice instead of its text.
 */
class CommentViewHolder(
    val viewBinding: ItemPostComment1Binding
) : FeedItemHolder<PostComment>(viewBinding.root) {

    override fun applyData(data: PostComment) {
        with(viewBinding) {
            val context = root.context
            // Start padding is set on every bind: level 2 gets REPLY_INDENT through toPx, and any
            // other level gets 0. A recycled row therefore drops an old indent, while the other
            // three paddings keep their current values.
            root.setPaddingRelative(
                if (data.level == 2) REPLY_INDENT.toPx() else 0,
                root.paddingTop,
                root.paddingEnd,
                root.paddingBottom
            )
            commentAuthorTextView.text = data.author.getFio()
            // A deleted comment shows the fixed notice even if its text is still present.
            commentTextView.text = if (data.isDeleted) context.getString(R.string.post_comment_deleted) else data.text
            // The date shows day, short month name and time.
            commentDateTextView.text = DateFormat.format(data.createdDateTime, DATE_PATTERN)
            Glide.with(context)
                .load(data.author.avatarUrl)
                .error(Glide.with(context).load(LetterAvatar.createAvatar(context, data.author.getInitials())).apply(RequestOptions().circleCrop()))
                .apply(RequestOptions().circleCrop())
                .into(commentAvatarImageView)
        }
    }

    /**
     * REPLY_INDENT is the value handed to toPx for level-2 comments.
     */
    companion object {
        private const val REPLY_INDENT = 40
        private const val DATE_PATTERN = "d MMM, HH:mm"
    }
}
