/*
 * Binds one personal rating-by-subject feed event: subject name, a click that forwards the event,
 * trend text, color and icon, the place number or a lock, and a reward image loaded with Glide.
 * The trend logic matches the group holder except for the label string and the title view. Every
 * branch sets or clears its views, so recycled holders show no stale place, lock or reward.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.ratingsList

import androidx.core.content.ContextCompat
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import ru.jaltatec.app.R
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.databinding.ItemPersonalRatingBySubjectBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core.networking.feedScreen.rating.events.FeedPersonalRatingBySubjectEvent
import ru.jaltatec.core.networking.feedScreen.rating.events.FeedPlace
import ru.jaltatec.core.networking.feedScreen.rating.events.RatingTrendExtended
import ru.jaltatec.core.networking.feedScreen.rating.events.Reward
import ru.jaltatec.core.networking.globalModels.Trend

class PersonalRatingBySubjectHolder(
    val viewBinding: ItemPersonalRatingBySubjectBinding,
    private val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<FeedPersonalRatingBySubjectEvent>(viewBinding.root) {

    override fun applyData(data: FeedPersonalRatingBySubjectEvent) {
        with(viewBinding) {
            subjectNameTextView.text = data.subject?.name
            ratingBySubjectRoot.setOnClickListener {
                feedItemClickListener.feedItemClick(data, root)
            }
        }

        showTrend(data.trend, data.hideAllRatings)
        // showPlace picks between the number and the lock.
        showPlace(data.place)

        // With no reward, rewardImageView is cleared.
        data.reward?.also {
            bindReward(it)
        } ?: run {
            // Clearing through Glide cancels a load still pending from the previous item, so it
            // cannot land in this view later.
            Glide.with(viewBinding.rewardImageView).clear(viewBinding.rewardImageView)
            viewBinding.rewardImageView.setImageDrawable(null)
        }
    }

    /**
     * Payloads are ignored and a null item keeps the previous binding.
     */
    override fun applyData(data: FeedPersonalRatingBySubjectEvent?, payloads: List<Any>) {
        data?.let {
            applyData(it)
        }
    }

    private fun showTrend(trend: RatingTrendExtended?, hideAllRatings: Boolean) {
        val iconRes = if (!hideAllRatings) {
            when (trend?.value) {
                Trend.Up -> R.drawable.ic_trend_up
                Trend.Down -> R.drawable.ic_trend_down
                else -> null
            }
        } else {
            null
        }

        val textColorRes = if (hideAllRatings) {
            R.color.dk_gold
        } else {
            when (trend?.value) {
                Trend.Up -> R.color.dk_bright_grass
                Trend.Down -> R.color.dk_default_red
                else -> R.color.dk_default_blue
            }
        }

        with(viewBinding) {
            trendTitleTextView.text = trend?.whiteTitle
            statusTextView.text = if (hideAllRatings) {
                // The label here is changed_label_1, where the group holder uses changed_label_2.
                statusTextView.context.getString(R.string.changed_label_1)
            } else {
                trend?.description
            }
            statusTextView.setTextColor(
                ContextCompat.getColor(statusTextView.context, textColorRes)
            )
            statusTextView.setCompoundDrawablesWithIntrinsicBounds(
                iconRes?.let { ContextCompat.getDrawable(statusTextView.context, it) },
                null,
                null,
                null
            )
        }
    }

    private fun showPlace(place: FeedPlace?) {
        // Only an explicit true shows the lock; a null place or metadata falls through to the
        // numeric branch with empty text.
        if (place?.metadata?.isRestricted == true) {
            bindFreePlace()
        } else {
            bindPaidPlace(place)
        }
    }

    private fun bindPaidPlace(place: FeedPlace?) {
        // Both visibilities are set on each bind because a recycled view may have come from the
        // locked state.
        viewBinding.placeTextView.setVisibility(true)
        // A null place or value leaves the text empty.
        viewBinding.placeTextView.text = place?.value?.toString()
        viewBinding.placeLock.setVisibility(false)
    }

    private fun bindFreePlace() {
        viewBinding.placeTextView.setVisibility(false)
        viewBinding.placeLock.setVisibility(true)
    }

    private fun bindReward(reward: Reward) {
        val rewardImageView = viewBinding.rewardImageView
        // Glide loads the URL into the view with a fade-in; a new request into the same view
        // replaces any earlier one.
        Glide.with(rewardImageView)
            .load(reward.imageUrl)
            .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
            .into(rewardImageView)
    }
}
