/*
 * Binds a parallel rating feed card. The status line shows either the trend with its colour and
 * icon or, when hideAllRating is set, a fixed gold label. The place area shows the user's place,
 * or a lock when the ranking is restricted. applyData calls both, then makes the whole card report
 * taps to the feed click listener. Unlike the group card, it has no list and no pending work to
 * cancel.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.ratingsList

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import ru.jaltatec.app.R
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.databinding.ItemRatingCommonParallelBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core.networking.feedScreen.rating.events.common.FeedCommonParallelRatingEvent
import ru.jaltatec.core.networking.feedScreen.rating.events.common.FeedRanking
import ru.jaltatec.core.networking.globalModels.RatingTrend
import ru.jaltatec.core.networking.globalModels.Trend

@SuppressLint("SetTextI18n")
class RatingCommonParallelHolder(
    val viewBinding: ItemRatingCommonParallelBinding,
    private val feedItemClickListener: FeedItemClickListener
) :
    FeedItemHolder<FeedCommonParallelRatingEvent>(viewBinding.root) {

    override fun applyData(data: FeedCommonParallelRatingEvent) {
        showTrend(data.trend, data.hideAllRating)
        showParallelPlace(data.parallelRanking)
        viewBinding.ratingCommonParallelRoot.setOnClickListener {
            feedItemClickListener.feedItemClick(data, viewBinding.root)
        }
    }

    private fun showTrend(trend: RatingTrend?, hideAllRating: Boolean) {
        viewBinding.apply {
            // hideAllRating overrides the trend entirely: text, colour and icon all come from
            // fixed values, and any icon left from an earlier bind is cleared.
            if (hideAllRating) {
                statusTextView.apply {
                    text = ContextCompat.getString(context, R.string.rating_changed_label)
                    setTextColor(ContextCompat.getColor(context, R.color.dk_gold))
                    setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            } else {
                // Same mapping as the group card: Up is green with the up icon, Down is red with
                // the down icon, and anything else, including a missing trend, is blue with no
                // icon.
                val statusIcon = when (trend?.value) {
                    Trend.Up -> R.drawable.ic_trend_up
                    Trend.Down -> R.drawable.ic_trend_down
                    else -> null
                }

                val statusTextColor = when (trend?.value) {
                    Trend.Up -> R.color.dk_bright_grass
                    Trend.Down -> R.color.dk_default_red
                    else -> R.color.dk_default_blue
                }

                statusTextView.apply {
                    text = trend?.description
                    setTextColor(ContextCompat.getColor(context, statusTextColor))
                    setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        statusIcon?.let { ContextCompat.getDrawable(context, it) },
                        null
                    )
                }
            }
        }
    }

    private fun showParallelPlace(rankingPosition: FeedRanking?) {
        // Only an explicit true counts as restricted; a missing ranking or metadata shows the
        // place text, which is empty when place is null.
        val isRestricted = rankingPosition?.metadata?.isRestricted == true
        if (isRestricted) {
            bindParallelFreePlace()
        } else {
            bindParallelPaidPlace(rankingPosition)
        }
    }

    private fun bindParallelPaidPlace(rankingPosition: FeedRanking?) {
        viewBinding.placeTextView.setVisibility(true)
        viewBinding.placeTextView.text = rankingPosition?.place?.toString()
        viewBinding.placeLock.setVisibility(false)
    }

    private fun bindParallelFreePlace() {
        viewBinding.apply {
            placeTextView.setVisibility(false)
            placeLock.setVisibility(true)
            // Restricted places also switch the widget background to the white drawable.
            placeBackground.setImageResource(R.drawable.place_widget_white)
        }
    }
}
