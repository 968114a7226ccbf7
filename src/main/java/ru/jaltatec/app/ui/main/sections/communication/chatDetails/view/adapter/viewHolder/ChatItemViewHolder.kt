package ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.viewHolder

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import ru.jaltatec.app.R
import ru.jaltatec.app.core.openUrl
import ru.jaltatec.app.databinding.ItemChatImageAttachmentBinding
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.AttachmentPreviewProvider
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.data.ChatHistoryItem
import ru.jaltatec.chat.data.ChatMessageWithAuthor

/**
 * Base holder of the chat history rows, with the attachment views that message holders share.
 */
abstract class ChatItemViewHolder<T : ChatHistoryItem>(view: View) : RecyclerView.ViewHolder(view) {

    interface ClickListener {
        fun itemClick(item: ChatHistoryItem, view: View)
        fun itemLongClick(item: ChatMessageWithAuthor, view: View): Boolean
    }

    open val clickListener: ClickListener? = null

    /**
     * Preview requests of the images this holder shows; dropped when the first image of the next
     * bind is added, so a late answer can't fill another message's image.
     */
    private val previewDisposables = CompositeDisposable()

    abstract fun bindTo(chatItem: T)

    /**
     * Adds one image attachment (forIndex of forCount attachments) to root. The image opens the
     * file link; its preview comes from the attachment's container.
     */
    protected fun bindImageAttachment(
        viewBinding: ItemChatImageAttachmentBinding,
        root: ViewGroup,
        attachmentPreviewProvider: AttachmentPreviewProvider?,
        attachmentLink: String,
        containerId: String,
        forIndex: Int,
        forCount: Int
    ) {
        if (forIndex == 0) {
            previewDisposables.clear()
        }
        val context = viewBinding.root.context
        viewBinding.root.setOnClickListener { context.openUrl(attachmentLink) }
        // Images after the first are set apart by a small gap.
        (viewBinding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.topMargin = if (forIndex in 1 until forCount) IMAGES_GAP else 0
        }
        root.addView(viewBinding.root)
        Glide.with(context).clear(viewBinding.image)
        viewBinding.image.setImageResource(R.color.chat_image_placeholder)

        if (attachmentPreviewProvider == null || containerId.isEmpty()) {
            showLoadingStatus(viewBinding.loadingStatus, R.string.loading_error)
            return
        }
        showLoadingStatus(viewBinding.loadingStatus, R.string.loading)
        previewDisposables.add(attachmentPreviewProvider.getContainerInfo(containerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                Glide.with(viewBinding.image)
                    .load(response.contentImage?.content?.largePreview?.url)
                    .listener(PreviewLoadListener(viewBinding.loadingStatus))
                    .error(R.color.chat_image_placeholder)
                    .placeholder(R.color.chat_image_placeholder)
                    .into(viewBinding.image)
            }, {
                it.printStackTrace()
                showLoadingStatus(viewBinding.loadingStatus, R.string.loading_error)
            }))
    }

    /**
     * Adds one file attachment row (an inflated attachment layout with a text view) to root;
     * the row shows the file name, or the link when the name is empty, and opens the link.
     */
    protected fun bindAttachment(
        view: View,
        root: ViewGroup,
        name: String,
        link: String
    ) {
        view.findViewById<TextView>(R.id.text).text = name.ifEmpty { link }
        view.setOnClickListener { it.context.openUrl(link) }
        root.addView(view)
    }

    private fun showLoadingStatus(statusView: TextView, textRes: Int) {
        statusView.visibility = View.VISIBLE
        statusView.setText(textRes)
    }

    private class PreviewLoadListener(private val statusView: TextView) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            statusView.visibility = View.VISIBLE
            statusView.setText(R.string.loading_error)
            // The placeholder colour stays and the status text shows the error.
            return true
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            statusView.visibility = View.GONE
            return false
        }
    }

    companion object {
        private const val IMAGES_GAP = 8
    }
}
