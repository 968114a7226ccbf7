/*
 * Binds one chat message and its author into a reused row view: author name and avatar, stash
 * state, text, time, read and sent markers, and attachment links. bindTo runs every step in turn,
 * resetting what the previous item left in the view before filling it again. Each attachment link
 * is split into file name, link, extension and container id. Image links get a preview card whose
 * picture comes from a container-info request followed by a Glide load. Those requests are held in
 * a CompositeDisposable that bindTo clears first, so results still pending from an earlier binding
 * are dropped.
 */
package ru.jaltatec.app.ui.main.sections.communication.chatDetails.adapter

import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import io.reactivex.disposables.CompositeDisposable
import java.net.URLDecoder
import java.util.concurrent.TimeUnit
import ru.jaltatec.app.R
import ru.jaltatec.app.core.openUrl
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.core.utils.LetterAvatar
import ru.jaltatec.chat.data.ChatItem
import ru.jaltatec.chat.data.ChatMessageWithAuthor
import ru.jaltatec.chat.data.responses.ContainerInfoResponse
import ru.jaltatec.chat.db.entity.ChatMessage
import ru.jaltatec.chat.db.entity.Contact
import ru.jaltatec.chat.ui.chats.repository.AttachmentRepository

class ChatMessageViewHolder(
    val view: View,
    override val clickListener: ChatItem.ClickListener,
    private val attachmentRepository: AttachmentRepository
) : ChatItem.ViewHolder<ChatMessageWithAuthor>(view) {
    /**
     * Holds the container-info subscriptions of the current binding. bindTo clears it rather than
     * disposing it, so it keeps accepting new subscriptions.
     */
    private val loadPreviewCompositeDisposable = CompositeDisposable()

    override fun bindTo(chatItem: ChatMessageWithAuthor) = view.run {
        // Cancels preview requests started for the item this holder showed before; otherwise a
        // late response could write into an attachment card of the new item.
        loadPreviewCompositeDisposable.clear()
        val author = chatItem.auth

        setOnClickListener { clickListener.itemClick(chatItem, it) }
        setOnLongClickListener { clickListener.itemLongClick(chatItem, it) }

        findViewById<MaterialButton>(R.id.stashTextButton)
            .setOnClickListener { clickListener.unStashMessageClick(chatItem) }
        findViewById<MaterialButton>(R.id.stashTextButton)
            .setVisibility(chatItem.isStashed)

        // The class_teacher_short string is added in parentheses only when the author is flagged
        // as class teacher. A null author gives an empty name and no suffix.
        val suffix = if (author?.isClassTeacher == true) {
            " (${context.getString(R.string.class_teacher_short)})"
        } else ""

        val changedLabel = context.getString(R.string.changed_label)
        findViewById<TextView>(R.id.authorName).text = "${author?.shortName ?: ""}$suffix"
        // With no author, the Glide request is cleared and the image emptied, so the row never
        // keeps the avatar of an earlier message.
        author?.run { displayAvatar(this) } ?: findViewById<ImageView>(R.id.avatar).run {
            Glide.with(context).clear(this)
            setImageDrawable(null)
        }

        val message = chatItem.message

        findViewById<ImageView>(R.id.isViewedMarker)
            .setVisibility(message.isViewed != true && message.isOutgoing != true, 4)

            bindMessage(chatItem, changedLabel)

        // A missing creation time falls back to 1 ms, which toSeconds turns into 0, so the label
        // is formatted from timestamp 0.
        val sentTimestamp = TimeUnit.MILLISECONDS.toSeconds(chatItem.message.createdDateTime ?: 1)

        findViewById<TextView>(R.id.timeTextView).text = DateFormat.dateFromTimestamp(sentTimestamp, "HH:mm")
        // This call and bindMessage both pass attachmentRepository.trustedHosts to the item.
        displayAttachments(chatItem.getAttachmentLinks(attachmentRepository.trustedHosts), chatItem.isStashed)

        bindSentMarker(chatItem)
    }

    private fun View.bindMessage(chatItem: ChatMessageWithAuthor, changedLabel: String) {
        // A stashed message shows only the message_stashed text, and displayAttachments also hides
        // its attachment container.
        findViewById<TextView>(R.id.messageTextView).text = if (chatItem.isStashed) {
            context.getString(R.string.message_stashed)
        } else {
            chatItem.getCorrectedTextWithoutAttachments(attachmentRepository.trustedHosts, changedLabel)
        }
    }

    private fun View.bindSentMarker(chatItem: ChatMessageWithAuthor) {
        val sentMarker = findViewById<ImageView>(R.id.sentImageView)
        // The marker shows only for outgoing messages that have a sentState and an empty group.
        // Displayed and Sent each pick an icon; any other state gets a transparent drawable.
        sentMarker.setVisibility(chatItem.message.sentState != null && chatItem.message.isOutgoing == true && chatItem.message.group == "")
        val icon = when {
            chatItem.message.sentState == ChatMessage.SentState.Displayed.name -> R.drawable.ic_message_displayed
            chatItem.message.sentState == ChatMessage.SentState.Sent.name -> R.drawable.ic_message_sent
            else -> android.R.color.transparent
        }
        sentMarker.setImageDrawable(ContextCompat.getDrawable(context, icon))
    }

    private fun View.displayAttachments(attachmentLinks: List<String>, stashed: Boolean) {
        // Cards from the previous binding are removed first; otherwise they would pile up on every
        // rebind.
        findViewById<LinearLayout>(R.id.attachmentContainer).removeAllViews()
        findViewById<LinearLayout>(R.id.attachmentContainer).setVisibility(attachmentLinks.isNotEmpty() && !stashed)

        val imageFormats = listOf("jpg", "jpeg", "gif", "png")
        // Each link is handled on its own, so a parse or inflate error is logged and skips only
        // that link.
        attachmentLinks.forEach {
            try {
                // Split the decoded attachment URL into file name, link, extension and container id
                val url = URLDecoder.decode(it, "UTF-8")
                val fileName = Regex("(?<=filename=)([^&]+)").find(url)?.value ?: ""
                val link = Regex("^([^?])+").find(url)?.value ?: ""
                val format = Regex("(?<=\\.)([^.])+\$").find(link)?.value ?: ""
                val containerId = Regex("(?<=container=).+\$").find(url)?.value ?: ""
                // Extension matching is case-sensitive, so PNG, or a link with no dot, gets the
                // plain file card.
                if (imageFormats.contains(format)) {
                    bindImageAttachment(link, containerId, fileName)
                } else bindAttachment(fileName, link)
            } catch (ex: Exception) {
                ex.printStackTrace()
                Log.e("displayAttachmentsError", it)
            }
        }
    }

    private fun View.bindAttachment(fileName: String, link: String) {
        val attach =
            LayoutInflater.from(context).inflate(
                R.layout.item_chat_attachment,
                findViewById(R.id.attachmentContainer),
                false
            )
        // When there is no filename parameter, the card shows the bare link.
        attach.findViewById<TextView>(R.id.text).text = fileName.ifEmpty { link }
        attach.setOnClickListener { context.openUrl(link) }
        findViewById<LinearLayout>(R.id.attachmentContainer).addView(attach)
    }

    private fun View.bindImageAttachment(link: String, containerId: String, fileName: String) {
        val attach =
            LayoutInflater.from(context).inflate(
                R.layout.item_chat_image_attachment,
                findViewById(R.id.attachmentContainer),
                false
            )
        // onLoadFailed returns true, so Glide treats the failure as handled once the error text is
        // shown. onResourceReady returns false, so Glide still puts the image into the view.
        val loadListener = object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                attach.findViewById<TextView>(R.id.loadingStatus)?.apply {
                    visibility = View.VISIBLE
                    text = context.getString(R.string.loading_error)
                }
                return true
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                attach.findViewById<TextView>(R.id.loadingStatus)?.apply {
                    visibility = View.GONE
                    text = " "
                }
                return false
            }

        }

        attach.setOnClickListener { context.openUrl(link) }
        attach.findViewById<TextView>(R.id.text).text = fileName.ifEmpty { link }
        findViewById<LinearLayout>(R.id.attachmentContainer).addView(attach)
        // The card starts with a grey fill, which stays if there is no container id or the preview
        // fails.
        Glide.with(context).clear(attach.findViewById<ShapeableImageView>(R.id.image))
        attach.findViewById<ShapeableImageView>(R.id.image)
            .setImageResource(R.color.pale_grey_four)

        // Only links with a container id fetch a preview; the loading text shows until a response
        // or an error arrives.
        if (containerId.isNotEmpty()) {
            attach.findViewById<TextView>(R.id.loadingStatus).apply {
                visibility = View.VISIBLE
                text = context.getString(R.string.loading)
            }
            // The subscription is added to the composite so the next bindTo can cancel it.
            loadPreviewCompositeDisposable.add(
                attachmentRepository
                    .getContainerInfo("", containerId)
                    .subscribe({ response ->
                        handleContainerInfo(response, attach, loadListener)
                    }, { throwable ->
                        handleContainerInfoError(throwable, attach)
                    })
            )

        }
    }

    /**
     * Error path of the container-info request: prints the stack trace and shows loading_error
     * over the grey fill.
     */
    internal fun handleContainerInfoError(it: Throwable, mView: View) = mView.run {
        it.printStackTrace()
        findViewById<TextView>(R.id.loadingStatus).apply {
            visibility = View.VISIBLE
            text = context.getString(R.string.loading_error)
        }
        findViewById<ShapeableImageView>(R.id.image).setImageResource(R.color.pale_grey_four)
    }

    /**
     * The listener is passed through so the Glide result updates the loadingStatus text of this
     * same card.
     */
    internal fun handleContainerInfo(
        response: ContainerInfoResponse,
        v: View,
        listener: RequestListener<Drawable>
    ) = v.run {
        this.findViewById<ShapeableImageView>(R.id.image).run {
            loadImagePreview(response, this, listener)
        }
    }

    private fun loadImagePreview(
        response: ContainerInfoResponse,
        imageView: ImageView,
        loadListener: RequestListener<Drawable>
    ) {
        // If any link in the largePreview chain is null, the model is null and the load fails.
        // That calls onLoadFailed and leaves the grey fill.
        Glide.with(imageView)
            .load(response.contentImage?.content?.largePreview?.url)
            .listener(loadListener)
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .error(R.color.pale_grey_four)
            .placeholder(R.color.pale_grey_four)
            .into(imageView)
    }

    /**
     * Loads the avatar url circle-cropped. If that fails, a second request loads a letter avatar
     * built from the initials. Both requests carry the circle drawable as their error image.
     */
    private fun View.displayAvatar(author: Contact) {
        val requestOptions = RequestOptions().error(R.drawable.circle).circleCrop()
        val nameInitials = author.initials

        val avatarUrl = author.avatar

        Glide
            .with(context)
            .load(avatarUrl)
            .apply(requestOptions)
            .error(
                Glide.with(context)
                    .load(LetterAvatar.createAvatar(context, nameInitials))
                    .apply(requestOptions)
            )
            .into(findViewById<ImageView>(R.id.avatar))
    }
}
