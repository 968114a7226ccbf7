/*
 * Binds one achievement card in the feed. It picks the title, the button label and the badge image
 * from the Achievement. It greys the badge out when the achievement's content is restricted. Taps
 * on the whole card and taps on the action button go to two separate listener callbacks. The
 * listeners, texts, image and colour filter are all set again on every bind, because RecyclerView
 * reuses the holder for different achievements.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters.recentMarks

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import ru.jaltatec.app.R
import ru.jaltatec.app.core.getContext
import ru.jaltatec.app.core.networking.feedScreen.recentMarks.Achievement
import ru.jaltatec.app.core.networking.feedScreen.recentMarks.FeedAchievementHighGradesOnly
import ru.jaltatec.app.core.networking.feedScreen.recentMarks.FeedAchievementMaxRatingGrowth
import ru.jaltatec.app.core.networking.feedScreen.recentMarks.FeedAchievementSevenTopGradesInARow
import ru.jaltatec.app.core.networking.feedScreen.recentMarks.FeedAchievementThreeTopGradesInARow
import ru.jaltatec.app.core.networking.feedScreen.recentMarks.FeedAchievementTop10SubjectRankingInParallel
import ru.jaltatec.app.core.networking.feedScreen.recentMarks.FeedAchievementTop3Subject
import ru.jaltatec.app.databinding.ItemFeedAhievementsWidgetBinding
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class AchievementsWidgetHolder(
    val viewBinding: ItemFeedAhievementsWidgetBinding,
    private val clickListener: ClickListener
) : FeedItemHolder<Achievement>(viewBinding.root) {

    /**
     * Adds a callback for the action button to the common feed listener. FeedRecentMarksAdapter
     * casts its own listener to this type, so the screen's listener has to implement it.
     */
    interface ClickListener : FeedItemClickListener {
        fun feedAchievementWidgetActionButtonClick(achievement: Achievement)
    }

    override fun applyData(data: Achievement) {
        with(viewBinding) {
            root.setOnClickListener { clickListener.feedItemClick(data, root) }
            actionButton.setOnClickListener { clickListener.feedAchievementWidgetActionButtonClick(data) }

            // A restricted achievement hides its real title behind a generic prompt. Otherwise
            // widget may be null, and then the title is set to null.
            titleTextView.text =
                if (data.contentRestricted()) getContext().getString(R.string.get_new_achieve) else data.widget?.title
            actionButton.text =
                if (data.contentRestricted()) getContext().getString(R.string.know) else getContext().getString(R.string.share)

            // Any subtype not listed here falls back to the same image as
            // FeedAchievementThreeTopGradesInARow.
            val imageId = when (data) {
                is FeedAchievementTop3Subject -> R.drawable.achieve_top_three
                is FeedAchievementMaxRatingGrowth -> R.drawable.achieve_faster
                is FeedAchievementThreeTopGradesInARow -> R.drawable.achieve_three_five
                is FeedAchievementSevenTopGradesInARow -> R.drawable.achieve_seven_five
                is FeedAchievementTop10SubjectRankingInParallel -> R.drawable.achieve_top_10
                is FeedAchievementHighGradesOnly -> R.drawable.achieve_good_mark
                else -> R.drawable.achieve_three_five
            }
            achieveImageView.setImageResource(imageId)

            // Locked achievements are shown in grayscale
            if (data.contentRestricted()) {
                val matrix = ColorMatrix()
                matrix.setSaturation(0f)
                val filter = ColorMatrixColorFilter(matrix)
                achieveImageView.colorFilter = filter
            } else {
                // Clearing the filter is needed because a recycled view may still carry the grey
                // filter from a restricted achievement that was bound earlier.
                achieveImageView.clearColorFilter()
            }
        }
    }
}
