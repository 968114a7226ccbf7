/*
 * Binds one recent-mark card in the feed. applyData fills in the mark value, its colour, the lock
 * icon and the new-marker, then calls bindProgress for the mood arc and bindSecondLine for the
 * caption. It then calls either bindReward or bindIndicator for the corner image. The hideAllMarks
 * flag, fixed at construction, blanks the value, shows the lock and skips both the arc and the
 * indicator. A click sets shared-element transition names before it forwards the mark to the
 * listener.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.recentMarks

import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import ru.jaltatec.app.R
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.core.utils.MarkBackgroundFactory
import ru.jaltatec.app.databinding.ItemFeedRecentMarkBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core.networking.feedScreen.recentMarks.FeedRecentMark
import ru.jaltatec.core.networking.feedScreen.recentMarks.FeedRecentMarkSmall
import ru.jaltatec.core.networking.feedScreen.recentMarks.Reward
import ru.jaltatec.core.networking.models.Mark
import ru.jaltatec.core.sumByFloat

class RecentMarkViewHolder(
    val viewBinding: ItemFeedRecentMarkBinding,
    private val clickListener: FeedItemClickListener,
    private val hideAllMarks: Boolean
) : FeedItemHolder<FeedRecentMarkSmall>(viewBinding.root) {

    override fun applyData(data: FeedRecentMarkSmall) {
        val recentMark = data.content
        // Transition names are set when the card is clicked, so they use the id of the data bound
        // most recently. If there is no first mark, the id part of the name becomes "null".
        viewBinding.root.setOnClickListener {
            val transitionName: String = if (recentMark?.isDoubleMark == true) {
                "firstMarkProgress" + recentMark.getFirstMark()?.id
            } else {
                "singleMarkProgress" + recentMark?.getFirstMark()?.id
            }
            viewBinding.progress.transitionName = transitionName
            // Null content still sets the transition name, but no click is forwarded.
            recentMark?.let { clickListener.feedItemClick(it, viewBinding.root) }
        }
        viewBinding.isViewedMarker.setVisibility(!hideAllMarks && recentMark?.isNew == true)
        // The value is blanked for restricted content or hidden marks, but its colour is still
        // taken from the worst mark.
        viewBinding.markView.text =
            if (recentMark?.contentRestricted() == true || hideAllMarks) "" else recentMark?.value
        viewBinding.markView.setTextColor(
            MarkBackgroundFactory.getMarkMoodColor(
                viewBinding.root.context,
                recentMark?.getWorstMark()
            )
        )
        viewBinding.lockImageView.setVisibility(recentMark?.contentRestricted() == true || hideAllMarks)
        if (!hideAllMarks) {
            bindProgress(recentMark)
        }
        viewBinding.elapsedTime.text = recentMark?.elapsedSetMarkTime
        viewBinding.subjectName.text = recentMark?.subject?.name

        bindSecondLine(recentMark)

        // A reward takes precedence over the trend indicator. If a reward exists, its image is
        // bound only when ratings and rewards are enabled, and bindIndicator is skipped either
        // way.
        if (data.content?.reward != null) {
            if (data.content?.ratingAndRewardsEnabled == true) {
                bindReward(data.content!!.reward!!)
            }
        } else if (!hideAllMarks) {
            bindIndicator(recentMark)
        }
    }

    private fun bindIndicator(recentMark: FeedRecentMark?) {
        val trend =
            recentMark?.indicator
        // The indicator path hides the reward image that bindReward may have shown.
        viewBinding.rewardImageView.setVisibility(false)

        // Restricted content gets no icon, and so does any indicator other than Up or Down.
        val icon = if (recentMark?.contentRestricted() == true) {
            null
        } else {
            when (trend) {
                FeedRecentMark.Indicator.Up -> {
                    ContextCompat.getDrawable(viewBinding.root.context, R.drawable.ic_up_blue)
                }
                FeedRecentMark.Indicator.Down -> {
                    ContextCompat.getDrawable(viewBinding.root.context, R.drawable.ic_down_blue)
                }
                else -> null
            }
        }

        with(viewBinding.trendImageView) {
            transitionName = "Indicator" + recentMark?.getFirstMark()?.id
            setImageDrawable(icon)
        }
    }

    private fun bindProgress(recentMark: FeedRecentMark?) {
        // With no mark, or restricted content, the arc is drawn in system gray with zero start and
        // zero length.
        if (recentMark == null || recentMark.contentRestricted()) {
            val percentColor = ContextCompat.getColor(viewBinding.root.context, R.color.dk_system_gray)

            with(viewBinding.progress) {
                firstWayColorStart = percentColor
                firstWayColorEnd = percentColor
                firstWayStartPercent = 0f
                firstWayPercent = 0f
            }
        } else {
            // Categories of the first mark, grouped by mood
            val categoriesByMood = recentMark.categories
                ?.groupBy { it.markNumber }
                ?.get(0)
                ?.groupBy { it.mood }

            // Each mood's share is the sum of its categories' percents, with a null percent
            // counted as 0. A mood with no categories gives null here, which later steps treat as
            // 0.
            val percentPositive = categoriesByMood?.get(Mark.Mood.Good.name)?.sumByFloat {
                it.percent ?: 0f
            }
            val percentAverage = categoriesByMood?.get(Mark.Mood.Average.name)?.sumByFloat {
                it.percent ?: 0f
            }
            val percentBad = categoriesByMood?.get(Mark.Mood.Bad.name)?.sumByFloat {
                it.percent ?: 0f
            }

            // The arc starts after the shares of the better moods
            val startPercent = when (recentMark.getFirstMark()?.mood) {
                Mark.Mood.Good.name -> 0f
                Mark.Mood.Average.name -> percentPositive ?: 0f
                // Example: Good 50, Average 30, Bad 20 with a Bad first mark gives start 50 + 30 =
                // 80 and length 20.
                Mark.Mood.Bad.name -> (percentPositive ?: 0f) + (percentAverage ?: 0f)
                else -> 0f
            }

            // The arc length is the share of the first mark's own mood. An unrecognised mood gives
            // a zero-length arc at 0.
            val targetPercent = when (recentMark.getFirstMark()?.mood) {
                Mark.Mood.Good.name -> percentPositive ?: 0f
                Mark.Mood.Average.name -> percentAverage ?: 0f
                Mark.Mood.Bad.name -> percentBad ?: 0f
                else -> 0f
            }

            // The colour comes from the worst mark, while the arc's position comes from the first
            // mark.
            val percentColor = MarkBackgroundFactory.getMarkMoodColor(
                viewBinding.root.context,
                recentMark.getWorstMark()
            )

            with(viewBinding.progress) {
                firstWayColorStart = percentColor
                firstWayColorEnd = percentColor
                firstWayStartPercent = startPercent
                firstWayPercent = targetPercent
            }
        }
    }

    private fun bindSecondLine(recentMark: FeedRecentMark?) {
        // Final and summative marks show the full type text. A restricted lesson shows only the
        // short type text. Otherwise the short type text is combined through s_by_s with the
        // lesson date formatted as "d MMM".
        viewBinding.reason.text = when {
            recentMark?.isFinal == true -> recentMark.markTypeText
            recentMark?.isSummativeWork == true -> recentMark.markTypeText
            recentMark?.lesson?.contentRestricted() == true -> recentMark.shortMarkTypeText
            else -> {
                val date = DateFormat.formatOrElse(recentMark?.lesson?.date, "d MMM")
                viewBinding.root.context.getString(
                    R.string.s_by_s,
                    recentMark?.shortMarkTypeText,
                    date
                )
            }
        }
    }

    private fun bindReward(reward: Reward) {
        viewBinding.rewardImageView.setVisibility(true)
        // Without a URL the image view is still made visible, but nothing is loaded into it.
        val imageUrl = reward.imageUrl ?: return

        with(viewBinding.rewardImageView) {
            // The Glide load is posted to the view's message queue, so it runs after this bind
            // returns.
            post {
                Glide.with(context)
                    .load(imageUrl)
                    .into(this)
            }
        }
    }

}
