/*
 * Binds one group-rating-by-subject feed event to its item view: subject name, a click that
 * forwards the event, trend text, color and icon, a trend-tinted stroke with a background image,
 * and a round class badge filled with the group's gradient. applyData calls the private helpers in
 * turn, and each helper either sets or clears every view it owns, so a recycled holder keeps
 * nothing from the item it showed before. The payload overload ignores its payloads and does a
 * full rebind.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.ratingsList

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import ru.jaltatec.app.R
import ru.jaltatec.app.core.getContext
import ru.jaltatec.app.databinding.ItemGroupRatingBySubjectBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core.networking.feedScreen.rating.events.FeedGroup
import ru.jaltatec.core.networking.feedScreen.rating.events.FeedGroupRatingBySubjectEvent
import ru.jaltatec.core.networking.feedScreen.rating.events.RatingTrendExtended
import ru.jaltatec.core.networking.globalModels.Trend
import ru.jaltatec.core_ui.toPx

class GroupRatingBySubjectHolder(
    val viewBinding: ItemGroupRatingBySubjectBinding,
    private val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<FeedGroupRatingBySubjectEvent>(viewBinding.root) {

    override fun applyData(data: FeedGroupRatingBySubjectEvent) {
        with(viewBinding) {
            subjectNameTextView.text = data.subject?.name
            ratingBySubjectRoot.setOnClickListener {
                feedItemClickListener.feedItemClick(data, root)
            }
        }

        // showTrend gets hideAllRatings but bindTrendStroke does not, so the stroke and background
        // still follow the trend when ratings are hidden.
        showTrend(data.trend, data.hideAllRatings)
        bindTrendStroke(data.trend?.value)
        showClass(data.group)
    }

    /**
     * Payloads are ignored and a null item leaves the previous binding in place.
     */
    override fun applyData(data: FeedGroupRatingBySubjectEvent?, payloads: List<Any>) {
        data?.let {
            applyData(it)
        }
    }

    private fun showTrend(trend: RatingTrendExtended?, hideAllRatings: Boolean) {
        // The icon appears only when ratings are shown and the trend is Up or Down; a null result
        // later clears the left drawable.
        val iconRes = if (!hideAllRatings) {
            when (trend?.value) {
                Trend.Up -> R.drawable.ic_trend_up
                Trend.Down -> R.drawable.ic_trend_down
                else -> null
            }
        } else {
            null
        }

        // Example: hideAllRatings true with trend Down gives gold text, the changed_label_2 string
        // and no icon; false with no trend gives blue text with the trend description.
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
            placeTextView.text = trend?.whiteTitle
            statusTextView.text = if (hideAllRatings) {
                statusTextView.context.getString(R.string.changed_label_2)
            } else {
                trend?.description
            }
            statusTextView.setTextColor(
                ContextCompat.getColor(statusTextView.context, textColorRes)
            )
            // Nulls in the other three slots replace any drawables set there earlier.
            statusTextView.setCompoundDrawablesWithIntrinsicBounds(
                iconRes?.let { ContextCompat.getDrawable(statusTextView.context, it) },
                null,
                null,
                null
            )
        }
    }

    private fun bindTrendStroke(trend: Trend?) {
        val colorRes = when (trend) {
            Trend.Up -> R.color.dk_gold
            Trend.Down -> R.color.dk_default_red
            else -> R.color.transparent
        }
        val color = ContextCompat.getColor(viewBinding.root.context, colorRes)
        // This tints the view's existing background drawable; the transparent color for a missing
        // trend hides the stroke instead of removing it.
        viewBinding.trendStrokeImageView.background.setTint(color)

        val imageRes = when (trend) {
            Trend.Up -> R.drawable.background_stars
            Trend.Down -> R.drawable.background_red_shadow
            else -> null
        }
        // The image is set only for Up and Down. Otherwise it is cleared.
        if (imageRes != null) {
            viewBinding.trendBackgroundImageView.setImageResource(imageRes)
        } else {
            viewBinding.trendBackgroundImageView.setImageDrawable(null)
        }
    }

    private fun showClass(group: FeedGroup?) {
        // Each call to getColor falls back on its own, so a null group or malformed strings give a
        // flat blue-to-blue gradient.
        val gradientStart = group?.color?.gradientStart.getColor()
        val gradientEnd = group?.color?.gradientEnd.getColor()

        viewBinding.classNameTextView.text = group?.name
        setGroupColor(gradientStart, gradientEnd)
    }

    private fun setGroupColor(gradientStart: Int, gradientEnd: Int) {
        // A new drawable is built on every bind, running from the top-left to the bottom-right
        // corner.
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TL_BR,
            intArrayOf(
                gradientStart,
                gradientEnd
            )
        ).apply {
            // The corner radius is half the 44 size, so the badge is drawn round.
            cornerRadius = 22.toPx().toFloat()
            setSize(44.toPx(), 44.toPx())
        }

        viewBinding.classBackgroundImageView.setImageDrawable(gradientDrawable)
    }

    // Falls back to the default blue when the color string is missing or malformed
    private fun String?.getColor() = runCatching {
        // Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB", for example "#FF0000" for
        // opaque red; anything else throws and runCatching turns that into the fallback.
        Color.parseColor(this)
    }.getOrElse {
        viewBinding.getContext().getColor(R.color.dk_default_blue)
    }
}
