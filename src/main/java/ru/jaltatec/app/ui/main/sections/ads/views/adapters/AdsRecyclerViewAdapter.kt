/*
 * Shows a list of feed items in a RecyclerView, each one drawn by the holder that
 * FeedViewHolderFactory builds for its view type. getItemViewType turns an item's ViewType into
 * its ordinal, and onCreateViewHolder turns that ordinal back into the enum. AdsViewHolder fills
 * the avatar, initials, title, author, HTML body, date, comment count and new mark from an Ads
 * item, and passes row clicks to the shared listener. onItemViewed clears the new flag on matching
 * Ads items in the list and redraws. The footer and empty items carry no data, and their holders
 * bind nothing.
 */
package ru.jaltatec.app.ui.main.sections.ads.views.adapters

import android.annotation.SuppressLint
import android.os.Build
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.request.RequestOptions

import ru.jaltatec.app.R
import ru.jaltatec.app.core.FeedViewHolderFactory
import ru.jaltatec.app.core.networking.GlideApp
import ru.jaltatec.app.core.networking.responses.Ads
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class AdsRecyclerViewAdapter (private val adsList: List <FeedItem> , private val adsClickListener: FeedItemClickListener) :
    RecyclerView.Adapter<FeedItemHolder<FeedItem>>() {

    override fun getItemCount(): Int {
        return adsList.size
    }

    /**
     * The ordinal is only valid as long as ViewType keeps the same order, since onCreateViewHolder
     * indexes values() with it.
     */
    override fun getItemViewType(position: Int): Int {
        return adsList[position].viewType.ordinal
    }

    override fun onBindViewHolder(holder: FeedItemHolder<FeedItem>, position: Int) {
        // Every row is bound with paid set to true, and the holders in this file do not read that
        // flag.
        holder.applyData(adsList[position], true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedItemHolder<FeedItem> {
        val feedItemType = FeedItem.ViewType.values()[viewType]

        return FeedViewHolderFactory.getViewHolder(parent.context, feedItemType, parent, adsClickListener)
    }

    /**
     * Matches by itemId, so an Ads instance other than the list's own still clears the list's
     * flag. Nothing happens if the argument is not Ads, and notifyDataSetChanged runs once for
     * each match.
     */
    fun onItemViewed(feedItem: FeedItem) {
        if (feedItem is Ads) {
            for (item in adsList) {
                if (item.itemId == feedItem.itemId) {
                    if (item is Ads) {
                        item.isNew = false
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    class AdsViewHolder(itemView: View, private val adsClickListener: FeedItemClickListener) : FeedItemHolder<Ads>(itemView) {
        /**
         * Holds the last bound item, which the click listener reads only when a click happens.
         */
        var ads: Ads? = null
        private val avatarImageView: ImageView = itemView.findViewById (R.id.avatar)
        private val titleView: TextView = itemView.findViewById (R.id.title)
        private val authorView: TextView = itemView.findViewById (R.id.adsAuthor)
        private val bodyView: TextView = itemView.findViewById (R.id.adsBody)
        private val adsDateView: TextView = itemView.findViewById (R.id.date)
        private val commentsCountView: TextView = itemView.findViewById (R.id.adsCommentCount)
        private val readedMark: ImageView = itemView.findViewById (R.id.readedMark)
        private val initials: TextView = itemView.findViewById (R.id.initials)

        @SuppressLint("NewApi")
        private fun fillControls(ads: Ads) {
            titleView.text = ads.title
            authorView.text = ads.fio

            // API 24 and later take the mode argument, and older versions fall back to the
            // deprecated one-argument call.
            bodyView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(ads.text, Html.FROM_HTML_MODE_LEGACY)
            }
            else {
                @Suppress("DEPRECATION")
                Html.fromHtml(ads.text)
            }

            // createdDateTime is converted to Long seconds or milliseconds as stored, and it stays
            // null when the field is null.
            adsDateView.text = DateFormat.dateFromTimestamp(ads.createdDateTime?.toLong(),
                DateFormat.HUMAN_FORMAT_6)
            commentsCountView.text = ads.commentsCount.toString()
        }

        /**
         * The avatar is circle-cropped, and the placeholder shows when the load fails.
         */
        private fun loadAvatar(ads: Ads?, view: View) {
            GlideApp
                .with(view.context)
                .load(ads?.authorImageUrl)
                .apply(RequestOptions.circleCropTransform())
                .error(R.drawable.avatar_placeholder)
                .into(view as ImageView)
        }

        override fun applyData(data: Ads?, paid: Boolean) {
            this.ads = data
            initials.text = data?.authorInitials
            // A missing or empty URL clears any pending Glide request and the drawable, so a
            // recycled row does not keep the previous author's avatar.
            if (ads?.authorImageUrl != null && ads?.authorImageUrl!!.isNotEmpty()) loadAvatar(ads, avatarImageView)
            else {
                GlideApp.with(avatarImageView.context).clear(avatarImageView)
                avatarImageView.setImageDrawable(null)
            }
            // A null item skips fillControls, so the text views keep whatever the previous bind
            // set.
            ads?.let { fillControls(it) }
            // INVISIBLE keeps the mark's space in the layout, so the row does not shift.
            readedMark.visibility = if (ads?.isNew == true) View.VISIBLE else View.INVISIBLE

            // The listener is replaced on each bind, and with a null item a click is only logged.
            itemView.setOnClickListener {
                ads?.let { clickedAds -> adsClickListener.feedItemClick(clickedAds, itemView) }
                Log.logViewAction(this::class.java, it)
            }
        }
    }

    class EmptyAdsViewHolder(itemView: View) : FeedItemHolder<EmptyAds>(itemView) {
        override fun applyData(data: EmptyAds?, paid: Boolean) { }
    }

    class FooterViewHolder(itemView: View) : FeedItemHolder<AdsFooter>(itemView) {
        override fun applyData(data: AdsFooter?, paid: Boolean) { }
    }

    /**
     * itemId comes from hashCode, so it depends on this instance rather than on any data.
     */
    class AdsFooter : FeedItem() {
        override val itemId: Long
            get() = hashCode().toLong()

        override val viewType: FeedItem.ViewType = FeedItem.ViewType.ADS_FOOTER
    }

    class EmptyAds : FeedItem() {
        override val itemId: Long
            get() = hashCode().toLong()

        override val viewType: FeedItem.ViewType
            get() = FeedItem.ViewType.EMPTY_ADS
    }
}
