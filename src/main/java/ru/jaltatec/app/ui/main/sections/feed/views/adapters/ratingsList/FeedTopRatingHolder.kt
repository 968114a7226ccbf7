/*
 * Fills a top-rating feed card from a FeedTopRatingEvent. applyData binds the title, the trend
 * label, three leading avatars and a dynamics section, then makes the whole card report clicks.
 * Restricted content swaps avatars for tinted lock icons, and when the dynamics are restricted but
 * include the context user, the list is replaced by a placeholder showing only that user. Avatars
 * load through Glide with a circle crop, with a letter avatar built from the person's initials as
 * the error request. Because holders are recycled, each branch resets the visibility, filters and
 * children that the other branch sets.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters.ratingsList

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ru.jaltatec.app.R
import ru.jaltatec.app.core.context
import ru.jaltatec.app.core.networking.feedScreen.rating.events.topRatingEvent.FeedTopAverageMarkChange
import ru.jaltatec.app.core.networking.feedScreen.rating.events.topRatingEvent.FeedTopRankingDynamic
import ru.jaltatec.app.core.networking.feedScreen.rating.events.topRatingEvent.FeedTopRankingPlaces
import ru.jaltatec.app.core.networking.feedScreen.rating.events.topRatingEvent.FeedTopRatingEvent
import ru.jaltatec.app.core.networking.feedScreen.rating.events.topRatingEvent.FeedTopRatingTittle
import ru.jaltatec.app.core.networking.globalModels.RatingTrend
import ru.jaltatec.app.core.networking.globalModels.Trend
import ru.jaltatec.app.core.networking.responses.ContextPerson
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.utils.LetterAvatar
import ru.jaltatec.app.databinding.ItemFeedRatingAverageChangeBinding
import ru.jaltatec.app.databinding.ItemFeedRatingTopBinding
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class FeedTopRatingHolder(
        val viewBinding: ItemFeedRatingTopBinding,
        private val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<FeedTopRatingEvent>(viewBinding.root) {

    override fun applyData(data: FeedTopRatingEvent) {
        bindTittle(data.title)
        bindTrend(data.title?.trend)
        bindTopRankingPlaces(data.topRankingPlace)
        bindTopDynamic(data.topRankingDynamic, data.isCriteria)

        // The listener is set again on every bind so a recycled card reports its current event,
        // not the one it showed before.
        viewBinding.ratingTopRoot.setOnClickListener {
            feedItemClickListener.feedItemClick(data, viewBinding.root)
        }
    }

    private fun bindTittle(tittle: FeedTopRatingTittle?) {
        viewBinding.titleTextView.text = tittle?.value
    }

    private fun bindTrend(trend: RatingTrend?) {
        // Only Up and Down get an icon; any other or null trend clears the end drawable, and the
        // text colour falls back to blue.
        val trendIconRes = when (trend?.value) {
            Trend.Up -> R.drawable.ic_trend_up
            Trend.Down -> R.drawable.ic_trend_down
            else -> null
        }

        val trendColorRes = when (trend?.value) {
            Trend.Up -> R.color.dk_bright_grass
            Trend.Down -> R.color.dk_default_red
            else -> R.color.dk_default_blue
        }
        viewBinding.statusTextView.apply {
            text = trend?.description
            setTextColor(ContextCompat.getColor(context, trendColorRes))
            val icon = trendIconRes?.let { ContextCompat.getDrawable(context, it) }
            setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
        }
    }

    private fun bindTopRankingPlaces(topRankingPlaces: FeedTopRankingPlaces?) {
        // A null places object counts as not restricted, so the avatars go down the Glide path
        // with null URLs.
        val free = topRankingPlaces?.contentRestricted() == true
        // The values list must hold at least three entries: get on a shorter list throws, and the
        // exception leaves applyData before the dynamics and click listener are bound.
        val place0 = topRankingPlaces?.values?.get(0)
        bindAvatar(viewBinding.avatarImageView1, place0?.imageUrl, place0?.contextPerson, free, R.color.dk_transparent_black_50)
        val place1 = topRankingPlaces?.values?.get(1)
        bindAvatar(viewBinding.avatarImageView2, place1?.imageUrl, place1?.contextPerson, free, R.color.dk_transparent_black_50)
        val place2 = topRankingPlaces?.values?.get(2)
        bindAvatar(viewBinding.avatarImageView3, place2?.imageUrl, place2?.contextPerson, free, R.color.dk_transparent_black_50)
    }

    private fun bindTopDynamic(topRankingDynamic: FeedTopRankingDynamic?, isCriteria: Boolean?) {
        val contextPerson = topRankingDynamic?.values?.firstOrNull { it.isContextUser }
        val isFree = topRankingDynamic?.contentRestricted() == true

        // Example: restricted dynamics that include an isContextUser entry show the placeholder;
        // unrestricted dynamics, or restricted ones without the user, list every value, the latter
        // with lock icons instead of avatars.
        when {
            !isFree || contextPerson == null -> bindTopDynamicAverages(topRankingDynamic?.values, isFree, isCriteria)
            else -> bindAveragePlaceholder(contextPerson, isCriteria)
        }
    }

    private fun bindTopDynamicAverages(values: List<FeedTopAverageMarkChange>?, free: Boolean, isCriteria: Boolean?) {
        viewBinding.averagePlaceholderGroup.setVisibility(false)
        viewBinding.topDynamicGroup.setVisibility(true)
        // Only isCriteria == true selects the percent label; false and null both fall back to the
        // average-mark label.
        viewBinding.topDynamicTitleTextView.text =
                if (isCriteria == true) viewBinding.context.getString(R.string.academic_performance_percent_short)
                else viewBinding.context.getString(R.string.avg_mark_short)
        // Rows from the previous bind are removed first, otherwise a recycled card would
        // accumulate entries.
        viewBinding.topDynamicContainer.removeAllViews()
        values?.forEach {
            bindTopDynamicAverage(it, viewBinding.topDynamicContainer, free)
        }
    }

    private fun bindTopDynamicAverage(average: FeedTopAverageMarkChange, container: ViewGroup, free: Boolean) {
        // Inflated without a parent, so the row gets the container's default layout params when it
        // is added.
        val itemViewBinding = ItemFeedRatingAverageChangeBinding.inflate(LayoutInflater.from(viewBinding.context))
        val trend = average.averageMarkChange?.trend
        val colorRes = when (trend) {
            Trend.Up -> R.color.dk_bright_grass
            Trend.Down -> R.color.dk_scarlet
            else -> R.color.dk_default_blue
        }
        with(itemViewBinding.averagePlaceholderValueTextView) {
            text = average.averageMarkChange?.value
            background.setTint(ContextCompat.getColor(context, colorRes))
        }
        bindAvatar(itemViewBinding.avatarImageView, average.imageUrl, average.contextPerson, free, R.color.dk_white_const)
        container.addView(itemViewBinding.root)
    }

    private fun bindAveragePlaceholder(contextPerson: FeedTopAverageMarkChange, isCriteria: Boolean?) {
        viewBinding.topDynamicGroup.setVisibility(false)
        viewBinding.averagePlaceholderGroup.setVisibility(true)
        viewBinding.averagePlaceholderTitle.text =
                if (isCriteria == true) viewBinding.context.getString(R.string.yours_academic_performance_percent_changes)
                else viewBinding.context.getString(R.string.yours_average_changes)
        with(viewBinding.averagePlaceholderValueTextView) {
            isSelected = true
            background.setTint(ContextCompat.getColor(context, R.color.dk_bright_grass))
        }
        // This avatar is always loaded, never locked, even though this branch runs only when the
        // dynamics are restricted.
        bindAvatarPaid(viewBinding.averagePlaceholderAvatarImageView, contextPerson.imageUrl, contextPerson.contextPerson)
    }

    // Restricted content shows a lock icon in place of the avatar
    private fun bindAvatar(avatarImageView: ImageView, url: String?, contextPerson: ContextPerson?, free: Boolean, @ColorRes lockColorRes: Int) {
        when (free) {
            true -> bindAvatarFree(avatarImageView, lockColorRes)
            false -> bindAvatarPaid(avatarImageView, url, contextPerson)
        }
    }

    private fun bindAvatarFree(avatarImageView: ImageView, @ColorRes lockColorRes: Int) {
        // SRC_IN recolours the lock with lockColorRes: semi-transparent black for the top three,
        // white const in the dynamics rows.
        avatarImageView.setColorFilter(ContextCompat.getColor(avatarImageView.context, lockColorRes), PorterDuff.Mode.SRC_IN)
        avatarImageView.setImageResource(R.drawable.ic_lock_10dp)
        avatarImageView.setBackgroundResource(R.drawable.circle)
    }

    private fun bindAvatarPaid(avatarImageView: ImageView, url: String?, contextPerson: ContextPerson?) {
        // Clearing the filter and circle background undoes a lock bound earlier on the same
        // recycled ImageView.
        avatarImageView.clearColorFilter()
        avatarImageView.background = null
        val circleCrop = RequestOptions().apply { circleCrop() }
        Glide.with(viewBinding.root)
                .load(url)
                .apply(circleCrop).apply {
                    // The initials-based fallback request is attached as the error request only
                    // when contextPerson is present.
                    if (contextPerson != null) error(
                            Glide.with(viewBinding.root)
                                    .load(LetterAvatar.createAvatar(viewBinding.root.context, contextPerson.initials))
                                    .apply(circleCrop)
                    )
                }
                .into(avatarImageView)
    }
}
