/*
 * Displays a list of feed items for the ads section in a RecyclerView, where real ads sit
 * alongside footer and empty-list marker items. Each item's view type comes from its enum ordinal,
 * and the shared FeedViewHolderFactory turns that type back into a holder. AdsViewHolder fills an
 * ad's author avatar, text, date, comment count, preview image, read mark and attachment list.
 * Taps on an ad or an attachment go to the AdsClickListener passed in. The host calls onItemViewed
 * to mark an ad as read, which redraws the list so that its unread mark disappears.
 */
package ru.jaltatec.app.ui.main.sections.communication.ads.views.adapters

import android.annotation.SuppressLint
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

import ru.jaltatec.app.R
import ru.jaltatec.app.core.FeedViewHolderFactory
import ru.jaltatec.app.core.networking.models.Attachment
import ru.jaltatec.app.core.networking.responses.Ads
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.core.utils.LetterAvatar
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class AdsRecyclerViewAdapter(
    private val adsList: List<FeedItem>,
    private val adsClickListener: AdsClickListener
) : RecyclerView.Adapter<FeedItemHolder<FeedItem>>() {

    /**
     * The ordinal is converted back with FeedItem.ViewType.values() in onCreateViewHolder, so both
     * methods depend on the same enum order: whatever ordinal is returned here must index the same
     * constant there.
     */
    override fun getItemViewType(position: Int) = adsList[position].viewType.ordinal

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
       FeedViewHolderFactory.getViewHolder(
           parent.context, FeedItem.ViewType.values()[viewType], parent,
           adsClickListener
       )

    override fun onBindViewHolder(holder: FeedItemHolder<FeedItem>, position: Int) {
        // Every item is bound with paid set to true; the ad holder's applyData shown below does
        // not read that flag.
        holder.applyData(adsList[position], true)
    }

    override fun getItemCount() = adsList.size

    /**
     * Marker item with no data of its own; its itemId is derived from hashCode() rather than from
     * server data.
     */
    class AdsFooter : FeedItem() {
        override val itemId: Long
            get() = hashCode().toLong()

        override val viewType = ViewType.ADS_FOOTER
    }

    class EmptyAds : FeedItem() {
        override val itemId: Long
            get() = hashCode().toLong()

        override val viewType: ViewType
            get() = ViewType.EMPTY_ADS
    }

    /**
     * Only Ads arguments are handled. Every list entry that is an Ads with the same itemId is
     * flagged as read, and the redraw makes applyData hide its readedMark.
     */
    fun onItemViewed(feedItem: FeedItem) {
        if (feedItem is Ads) {
            adsList.forEach {
                if (it.itemId == feedItem.itemId && it is Ads) {
                    it.isReaded = true
                    this.notifyDataSetChanged() }
            }
        }
    }

    /**
     * Marker holders have nothing to fill, so binding them is a no-op.
     */
    class EmptyAdsViewHolder(itemView: View) : FeedItemHolder<EmptyAds>(itemView) {
        override fun applyData(data: EmptyAds?, paid: Boolean) = Unit
    }

    class FooterViewHolder(itemView: View) : FeedItemHolder<AdsFooter>(itemView) {
        override fun applyData(data: AdsFooter?, paid: Boolean) = Unit
    }

    class AdsViewHolder(
        itemView: View,
        val adsClickListener: AdsClickListener
    ) : FeedItemHolder<Ads>(itemView) {

        /**
         * If loading authorImageUrl fails, Glide falls back to a generated letter avatar from the
         * author's initials (empty when absent), also circle-cropped.
         */
        private fun loadAvatar(ads: Ads?, view: ImageView) {
            Glide.with(view.context)
                .load(ads?.authorImageUrl)
                .apply(RequestOptions.circleCropTransform())
                .error(
                    Glide.with(view.context).load(
                        LetterAvatar.createAvatar(
                            view.context,
                            ads?.authorInitials ?: ""
                        )
                    ).apply(RequestOptions.circleCropTransform())
                ).into(view)
        }

        /**
         * Cross-fades over 1000 ms with 16 px rounded corners; on failure it shows
         * R.drawable.login_background with the same corners.
         */
        private fun loadContentImage(previewUrl: String?, view: ImageView) {
            Glide.with(view.context)
                .load(previewUrl)
                .transition(DrawableTransitionOptions.withCrossFade(1000))
                .apply(RequestOptions().transform(RoundedCorners(16)))
                .error(
                    Glide.with(view.context).load(R.drawable.login_background)
                        .apply(RequestOptions().transform(RoundedCorners(16)))
                ).into(view)
        }

        @SuppressLint("SetTextI18n")
        private fun fillControls(ads: Ads?) {
            // A null ad returns without touching any view.
            val item = ads ?: return

            itemView.findViewById<TextView>(R.id.adsTitle).apply {
                text = item.title
            }

            itemView.findViewById<TextView>(R.id.adsAuthor).apply {
                text = item.fio
            }

            itemView.findViewById<TextView>(R.id.adsBody).apply {
                text = HtmlCompat.fromHtml(item.text.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
                // Text whose raw source contains "href" already has HTML anchors, so
                // LinkMovementMethod only makes them tappable; other text is scanned by Linkify
                // for URLs, emails, phone numbers and similar patterns.
                if (item.text?.contains("href") == true)
                    movementMethod = LinkMovementMethod.getInstance()
                else
                    Linkify.addLinks(this, Linkify.ALL)
            }
            itemView.findViewById<TextView>(R.id.adsDate).apply {
                // createdDateTime is converted to Long before formatting with the "dd MMMM в
                // HH:mm" pattern.
                text = DateFormat.dateFromTimestamp(item.createdDateTime?.toLong(), "dd MMMM в HH:mm")
            }

            itemView.findViewById<TextView>(R.id.adsCommentCount).apply {
                text = if (item.hasComments())
                    item.commentsCount.toString()
                else
                    itemView.context.getString(R.string.no_comments)
            }

            itemView.findViewById<TextView>(R.id.adsBody).apply {
                // The body gets 6 lines when there is no preview image and 3 when there is one.
                maxLines = if (item.previewUrl.isNullOrEmpty())
                    6
                else
                    3
            }

            itemView.findViewById<ImageView>(R.id.contentImage).apply {
                visibility = if (item.previewUrl.isNullOrEmpty())
                    View.GONE
                else
                    View.VISIBLE
            }
            // The load runs whether or not the image view is visible.
            loadContentImage(item.previewUrl, itemView.findViewById(R.id.contentImage))
        }

        override fun applyData(data: Ads?, paid: Boolean) {
            val view: ImageView = itemView.findViewById(R.id.authorAvatar)
            loadAvatar(data, view)
            fillControls(data)

            // INVISIBLE keeps the mark's space in the layout, so reading an ad does not shift the
            // row.
            val readed = itemView.findViewById<ImageView>(R.id.readedMark)
            readed.visibility = if (data?.isReaded==true) View.INVISIBLE else View.VISIBLE

            // The listener is replaced on every bind, so a recycled row reports its current ad;
            // with null data a tap does nothing.
            itemView.setOnClickListener { data?.let { adsClickListener.feedItemClick(it, itemView) } }

            // Both branches leave the container reset, so a recycled row never keeps the previous
            // ad's attachment rows.
            if (!data?.files.isNullOrEmpty()) {
                val tv: LinearLayout = itemView.findViewById(R.id.attachmentsContainer)
                displayAttachments(data?.files!!, tv)
            } else {
                itemView.findViewById<LinearLayout>(R.id.attachmentsContainer).removeAllViews()
            }
        }

        private fun displayAttachments(files: List<Attachment>, container: ViewGroup) {
            container.removeAllViews() // Очищаем контейнер от предыдущих элементов

            val inflater = LayoutInflater.from(container.context)

            // Each attachment becomes its own TextView labelled name.extension, for example
            // "report" and "pdf" give "report.pdf". It is inflated with attachToRoot false and
            // added explicitly, and a tap passes that attachment to onAttachmentClick.
            files.forEach { attachment ->
                val view: TextView = inflater.inflate(
                    R.layout.item_attachment,
                    container,
                    false
                ) as TextView
                view.text = "${attachment.fileName}.${attachment.extension}"
                view.setOnClickListener {
                    adsClickListener.onAttachmentClick(attachment)
                }

                container.addView(view)
            }
        }

    }
}
