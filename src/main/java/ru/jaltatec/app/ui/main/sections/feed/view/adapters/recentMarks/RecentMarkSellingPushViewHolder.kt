/*
 * Fills one feed card that shows a recent mark beside a selling-push prompt, taking its data from
 * a FeedRecentMarkBig whose content may be null. applyData is the only entry point. It sets both
 * click listeners, applies the hideAllMarks masking to texts and visibility, and then calls
 * bindProgress, bindIndicator and bindSecondLine. These all read the same content and write into
 * the shared viewBinding. When hideAllMarks is true, the mark value is blanked, fixed strings
 * replace the content texts, and progress and indicator are not bound here.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.recentMarks

import android.view.View

import androidx.core.content.ContextCompat

import ru.jaltatec.app.R
import ru.jaltatec.app.core.getContext
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.core.utils.MarkBackgroundFactory
import ru.jaltatec.app.databinding.ItemFeedRecentMarkSellingPushBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.networking.feedScreen.recentMarks.FeedRecentMark
import ru.jaltatec.core.networking.feedScreen.recentMarks.FeedRecentMarkBig
import ru.jaltatec.core.networking.models.Mark
import ru.jaltatec.core.sumByFloat

class RecentMarkSellingPushViewHolder(
    val viewBinding: ItemFeedRecentMarkSellingPushBinding,
    private val clickListener: RecentMarksWrapperHolder.ClickListener,
    private val hideAllMarks: Boolean
) : FeedItemHolder<FeedRecentMarkBig>(viewBinding.root) {

    override fun applyData(data: FeedRecentMarkBig) = with(viewBinding) {
        val content = data.content

        viewBinding.root.setOnClickListener {
            // The transition name is set at click time and uses a different prefix for double and
            // single marks. If content or its first mark is null, the template embeds the text
            // "null" as the id.
            viewBinding.progress.transitionName =
                if (content?.isDoubleMark == true) "firstMarkProgress${content.getFirstMark()?.id}"
                else "singleMarkProgress${content?.getFirstMark()?.id}"
            content?.let { clickListener.feedItemClick(it, viewBinding.root) }
        }
        isViewedMarker.setVisibility(
            (!hideAllMarks && content?.isNew == true)
        )
        markMissed.setVisibility(content?.isNew == true, View.INVISIBLE)
        lockImageView.setVisibility(hideAllMarks, View.INVISIBLE)

        // In masked mode this shows the fixed missed-mark string, but its visibility above still
        // depends only on isNew.
        markMissed.text =
            if (hideAllMarks) ContextCompat.getString(viewBinding.getContext(), R.string.new_mark_missed)
            else content?.firstLineText

        enablePush.setOnClickListener {
            clickListener.onSellingPushClick(viewBinding.root)
        }
        enablePush.text =
            if (hideAllMarks) ContextCompat.getString(viewBinding.getContext(), R.string.enable_push)
            else content?.secondLineText
        markView.text = if (hideAllMarks) "" else content?.value
        // The colour comes from the worst mark, so a double mark is coloured by its lower mood. It
        // is applied even when the text is blanked.
        markView.setTextColor(
            MarkBackgroundFactory.getMarkMoodColor(
                viewBinding.root.context,
                content?.getWorstMark()
            )
        )
        if (!hideAllMarks) {
            bindProgress(content)
            bindIndicator(content)
        }
        elapsedTime.text = content?.elapsedSetMarkTime
        subjectName.text = content?.subject?.name
        bindSecondLine(content)
    }

    private fun bindIndicator(recentMark: FeedRecentMark?) {
        val indicator = recentMark?.indicator
        // A null indicator, or any value other than Up or Down, clears the image.
        val drawable = when (indicator) {
            FeedRecentMark.Indicator.Up -> ContextCompat.getDrawable(
                viewBinding.root.context,
                R.drawable.ic_up_blue
            )

            FeedRecentMark.Indicator.Down -> ContextCompat.getDrawable(
                viewBinding.root.context,
                R.drawable.ic_down_blue
            )

            else -> null
        }
        viewBinding.trendImageView.setImageDrawable(drawable)
        viewBinding.trendImageView.transitionName =
            "Indicator${recentMark?.getFirstMark()?.id}"
    }


    // The progress segment starts after the shares of better moods and spans the share of the mark's own mood
    private fun bindProgress(recentMark: FeedRecentMark?) {
        // Only categories with markNumber 0 are used, grouped by mood name. If none have
        // markNumber 0, every percent below ends up null and falls back to 0.
        val categories =
            recentMark?.categories?.groupBy { it.markNumber }?.get(0)?.groupBy { it.mood }
        val markGoodPercent = categories
            ?.get(Mark.Mood.Good.name)?.sumByFloat { it.percent ?: 0f }
        val markAveragePercent = categories
            ?.get(Mark.Mood.Average.name)?.sumByFloat { it.percent ?: 0f }
        val markBadPercent = categories
            ?.get(Mark.Mood.Bad.name)?.sumByFloat { it.percent ?: 0f }

        val mark = recentMark?.getFirstMark()
        // Example: Good 30, Average 50 and Bad 20. An Average mark gives start 30 and span 50,
        // while a Bad mark gives start 80 and span 20. An unknown or null mood gives 0 and 0, an
        // empty segment.
        val percentStart = when (mark?.mood) {
            Mark.Mood.Good.name -> 0f
            Mark.Mood.Average.name -> markGoodPercent ?: 0f
            Mark.Mood.Bad.name -> (markGoodPercent ?: 0f) + (markAveragePercent ?: 0f)
            else -> 0f
        }
        val percentEnd = when (mark?.mood) {
            Mark.Mood.Good.name -> markGoodPercent ?: 0f
            Mark.Mood.Average.name -> markAveragePercent ?: 0f
            Mark.Mood.Bad.name -> markBadPercent ?: 0f
            else -> 0f
        }
        // Position follows the first mark's mood, but the colour follows the worst mark.
        val color = MarkBackgroundFactory.getMarkMoodColor(
            viewBinding.root.context,
            recentMark?.getWorstMark()
        )

        viewBinding.progress.apply {
            firstWayColorStart = color
            firstWayColorEnd = color
            firstWayStartPercent = percentStart
            firstWayPercent = percentEnd
        }
    }

    private fun bindSecondLine(recentMark: FeedRecentMark?) {
        // The order matters because a final mark uses the full type text even for a restricted
        // lesson. A restricted lesson shows only the short text, and any other case joins the
        // short text with the lesson date in "d MMM" form.
        viewBinding.reason.text = if (recentMark?.isFinal == true) {
            recentMark.markTypeText
        } else if (recentMark?.lesson?.contentRestricted() == true) {
            recentMark.shortMarkTypeText
        } else {
            val lessonDate = recentMark?.lesson?.date
            val dateString = DateFormat.formatOrElse(lessonDate, "d MMM")
            viewBinding.root.context.getString(
                R.string.s_by_s,
                recentMark?.shortMarkTypeText,
                dateString
            )
        }
    }
}
