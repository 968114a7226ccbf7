/*
 * Binds a feed card that shows only the trend line and the parallel place of a rating event, with
 * no ranking list or timer. applyData sets the trend text, colour and icon, then shows the
 * parallel place as either a number or a lock, and sends taps on the card to the feed click
 * listener.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters.ratingsList

import androidx.core.content.ContextCompat
import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.feedScreen.rating.events.common.FeedCommonParallelRatingEvent
import ru.jaltatec.app.core.networking.feedScreen.rating.events.common.FeedRanking
import ru.jaltatec.app.core.networking.globalModels.RatingTrend
import ru.jaltatec.app.core.networking.globalModels.Trend
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.databinding.ItemRatingCommonParallelBinding
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class RatingCommonParallelHolder(
    val viewBinding: ItemRatingCommonParallelBinding,
    private val feedItemClickListener: FeedItemClickListener
    ) : FeedItemHolder<FeedCommonParallelRatingEvent>(viewBinding.root) {

    /**
     * This is read from the inflated layout once, at construction, before any bind can change the
     * image.
     */
    private val defaultPlaceBackground = viewBinding.placeBackground.drawable

    override fun applyData(data: FeedCommonParallelRatingEvent) {

        showTrend(data.trend)

        showParallelPlace(data.parallelRanking)

        viewBinding.ratingCommonParallelRoot.setOnClickListener {
            feedItemClickListener.feedItemClick(data, viewBinding.root)
        }

    }

    /**
     * Up gives the up icon in green, Down gives the down icon in red, and any other or missing
     * trend gives blue text with no icon; passing null clears an end drawable left from an earlier
     * bind.
     */
    private fun showTrend(trend: RatingTrend?) = with(viewBinding) {

        val value = trend?.value
        val icon = when (value) {
            Trend.Up -> R.drawable.ic_trend_up
            Trend.Down -> R.drawable.ic_trend_down
            else -> null
        }

        val colorRes = when (value) {
            Trend.Up -> R.color.dk_bright_grass
            Trend.Down -> R.color.dk_default_red
            else -> R.color.dk_default_blue
        }

        statusTextView.text = trend?.description
        statusTextView.setTextColor(ContextCompat.getColor(statusTextView.context, colorRes))
        statusTextView.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            icon?.let { ContextCompat.getDrawable(statusTextView.context, icon) },
            null
        )
    }

    private fun showParallelPlace(rankingPosition: FeedRanking?) = with(viewBinding) {
        // Only isRestricted == true shows the lock; a null ranking or null metadata falls through
        // to the number branch.
        if (rankingPosition?.metadata?.isRestricted == true) {
            bindParallelFreePlace()
        } else {
            bindParallelPaidPlace(rankingPosition)
        }
    }

    private fun bindParallelPaidPlace(rankingPosition: FeedRanking?): Unit = with(viewBinding) {
        placeTextView.setVisibility(true)
        // A place of 7 shows "7", and a null ranking or null place shows empty text.
        placeTextView.text = rankingPosition?.place?.toString().orEmpty()
        placeLock.setVisibility(false)
        placeBackground.setImageDrawable(defaultPlaceBackground)
    }

    private fun bindParallelFreePlace(): Unit = with(viewBinding) {
        placeTextView.setVisibility(false)
        placeLock.setVisibility(true)
        // The white background is set only in the locked state. The unlocked branch restores the
        // default one.
        placeBackground.setImageResource(R.drawable.place_widget_white)
    }

}
