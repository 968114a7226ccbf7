/*
 * Binds a feed post card from a Post and routes each tap to PostClickListener. applyData fills the
 * header, title, HTML body, preview image, hide-push label, messenger button and comment count. It
 * then hands the files to showAttachments and the reactions to showLikes. showAttachments rebuilds
 * the file rows on each bind. showLikes draws the user's reaction, up to three reaction icons and
 * a counter text, and links a touch listener to a long-click listener through lastTouchEvent.
 */
package ru.jaltatec.app.ui.main.sections.post.views.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import ru.jaltatec.app.R
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.core.utils.ReactionFactory
import ru.jaltatec.app.databinding.ItemPostBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core.networking.models.Attachment
import ru.jaltatec.core.networking.models.Likes
import ru.jaltatec.core.networking.models.MessengerEntryPoint
import ru.jaltatec.core.networking.responses.Post
import ru.jaltatec.core_ui.toPx

/**
 * A post card of the feed: topic avatar, author and date, title, the start of the text, preview
 * image, files, the messenger entry point, reactions and the comment count. A tap on the card
 * opens the post; a long press on the like button opens the reactions popup.
 */
class PostViewHolder(
    val viewBinding: ItemPostBinding,
    val clickListener: PostClickListener
) : FeedItemHolder<Post>(viewBinding.root) {

    /**
     * Holds a copy of the latest touch on the like button. The touch listener writes it and the
     * long-click listener reads it. It is null until the first touch.
     */
    private var lastTouchEvent: MotionEvent? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun applyData(data: Post) = with(viewBinding) {
        val context = root.context
        // Passes the item, the view and bindingAdapterPosition as read at tap time, not at bind
        // time.
        root.setOnClickListener { clickListener.feedItemClick(data, it, bindingAdapterPosition) }

        postCreatorTextView.text = data.authorName.orEmpty()
        dateTextView.text = DateFormat.format(data.createdDateTime, DATE_PATTERN)
        // The topic logo wins over the author image. A failed load shows the empty topic avatar,
        // and both are circle-cropped.
        Glide.with(context)
            .load(data.topicLogoUrl ?: data.authorImageUrl)
            .error(Glide.with(context).load(R.drawable.topic_empty_avatar).apply(RequestOptions.circleCropTransform()))
            .apply(RequestOptions.circleCropTransform())
            .into(avatarImageView)
        // The menu shows only when unsubscribeIsPossible is true; null hides it.
        menuImageView.setVisibility(data.unsubscribeIsPossible == true)
        menuImageView.setOnClickListener { clickListener.onPostMenuClick(it, data) }

        postTitleTextView.setVisibility(!data.title.isNullOrEmpty())
        postTitleTextView.text = data.title
        // Visibility checks the raw text. The shown text is that HTML parsed in legacy mode, with
        // surrounding whitespace trimmed.
        bodyTextView.setVisibility(!data.text.isNullOrEmpty())
        bodyTextView.text = HtmlCompat.fromHtml(data.text.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY).trim()

        val previewUrl = data.previewUrl
        contentImageView.setVisibility(!previewUrl.isNullOrEmpty())
        // With no preview the image is hidden, and no load and no click listener are set.
        if (!previewUrl.isNullOrEmpty()) {
            // The preview is center-cropped, then its corners are rounded by IMAGE_CORNER passed
            // through toPx.
            Glide.with(context)
                .load(previewUrl)
                .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(IMAGE_CORNER.toPx())))
                .into(contentImageView)
            contentImageView.setOnClickListener { clickListener.onPostImageClick(previewUrl) }
        }

        // A null attachment list shows no file rows.
        showAttachments(data.getNamedAttachments().orEmpty())

        // The hide-push label shows only when pushesHidden is true.
        hidePushTextView.setVisibility(data.pushesHidden == true)
        hidePushTextView.setOnClickListener { clickListener.onHidePushClick(data) }

        val entryPoint = data.messengerEntryPoint
        // A null entry point hides the button. Otherwise its text and click are bound, and the
        // click also carries the post id.
        entryPointButton.setVisibility(entryPoint != null)
        entryPoint?.let { point ->
            entryPointButton.text = point.text
            entryPointButton.setOnClickListener { clickListener.onEntryPointClick(it, point, data.id) }
        }

        // Visibility comes from hasComments(), and the text shows commentsCount with null shown as
        // 0.
        postCommentCountTextView.setVisibility(data.hasComments())
        postCommentCountTextView.text = (data.commentsCount ?: 0).toString()

        showLikes(data)
    }

    private fun showAttachments(attachments: List<Attachment>) = with(viewBinding) {
        // Clearing first keeps a recycled card from piling up rows from earlier posts.
        filesContainer.removeAllViews()
        val inflater = LayoutInflater.from(root.context)
        attachments.forEach { attachment ->
            val textView = inflater.inflate(R.layout.item_post_attachment, filesContainer, false) as TextView
            // For example, fileName report with extension pdf shows as report.pdf.
            textView.text = "${attachment.fileName}.${attachment.extension}"
            textView.setOnClickListener { clickListener.onAttachmentClick(attachment) }
            // Each row is inflated without being attached and then added, so it uses the
            // container's layout params.
            filesContainer.addView(textView)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showLikes(data: Post) = with(viewBinding) {
        val likes = data.likes
        val context = root.context
        likeTextview.setVisibility(likes != null)
        likesCounterTextview.setVisibility(likes != null)
        // Without likes, the label, the counter and all three reaction icons are hidden, and
        // nothing else is bound.
        if (likes == null) {
            reactionImage1.setVisibility(false)
            reactionImage2.setVisibility(false)
            reactionImage3.setVisibility(false)
            return@with
        }
        // A null post id is reported to the reaction callbacks as 0.
        val postId = data.id ?: 0L
        // The label names the user's reaction when the factory knows it, otherwise the plain like
        // text. The icon likewise falls back to the thumb-up drawable.
        likeTextview.text = ReactionFactory.getReactionName(likes.userVote)?.let { context.getString(it) }
            ?: context.getString(R.string.like)
        likeTextview.setCompoundDrawablesWithIntrinsicBounds(
            ReactionFactory.getReactionImage(likes.userVote) ?: R.drawable.feed_post_thumb_up,
            0,
            0,
            0
        )
        likeTextview.setTextColor(ContextCompat.getColor(context, ReactionFactory.getReactionTextColorRes(likes.userVote)))
        likeTextview.setOnClickListener { clickListener.onReactionClick(postId, likes) }
        // A long click carries no coordinates, so the last touch is kept for the popup.
        likeTextview.setOnTouchListener { _, event ->
            lastTouchEvent = MotionEvent.obtain(event)
            // Returning false lets the event continue to the click and long-click handling.
            false
        }
        // The listener's result decides whether the long press is consumed. Returning true also
        // stops a click on release.
        likeTextview.setOnLongClickListener { view ->
            clickListener.onReactionLongClick(view, lastTouchEvent, postId, likes.externalId)
        }

        val iconsVotes = likes.iconsVotes.orEmpty()
        // Slot i shows only when the vote list has an i-th entry and the factory has an image for
        // it. With two known votes, the first two slots show and the third is hidden.
        listOf(reactionImage1, reactionImage2, reactionImage3).forEachIndexed { index, imageView ->
            val image = ReactionFactory.getReactionImage(iconsVotes.getOrNull(index))
            imageView.setVisibility(index < iconsVotes.size && image != null)
            image?.let { imageView.setImageResource(it) }
        }
        // The count treats null as 0. A count of 0 with no own vote shows the like-post prompt,
        // and 0 with an own vote shows the you text. A count of 5 with no own vote shows 5, and 5
        // with an own vote shows the you-and text followed by 5.
        val countWithoutUser = likes.countWithoutUser ?: 0
        likesCounterTextview.text = when {
            countWithoutUser == 0 && likes.userVote == null -> context.getString(R.string.like_post)
            countWithoutUser == 0 -> context.getString(R.string.you)
            likes.userVote == null -> countWithoutUser.toString()
            else -> "${context.getString(R.string.you_and)}$countWithoutUser"
        }
    }

    /**
     * Callbacks for the card's taps. As a FeedItemClickListener it also takes taps on the whole
     * card.
     */
    interface PostClickListener : FeedItemClickListener {
        fun onAttachmentClick(attachment: Attachment)
        fun onReactionClick(postId: Long, likes: Likes)
        /**
         * Receives the last recorded touch, which may be null, and returns whether the long press
         * is consumed.
         */
        fun onReactionLongClick(view: View, event: MotionEvent?, postId: Long, externalId: String?): Boolean
        fun onPostImageClick(previewUrl: String)
        fun onHidePushClick(data: Post?)
        fun onPostMenuClick(view: View, data: Post?)
        fun onEntryPointClick(view: View, data: MessengerEntryPoint, postId: Long?)
    }

    companion object {
        /**
         * The date shows a two-digit day and short month name before the time.
         */
        private const val DATE_PATTERN = "dd MMM, HH:mm"
        private const val IMAGE_CORNER = 6
    }
}
