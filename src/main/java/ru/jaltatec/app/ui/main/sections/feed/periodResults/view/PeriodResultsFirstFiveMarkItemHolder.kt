/*
 * Fills a first-five-mark period result card with the title, the marks joined by slashes, the
 * subject, the mark type with the lesson date, the teacher and a progress segment. applyData sets
 * the click handlers and text fields, then calls bindProgress. bindProgress starts the segment at
 * the share of moods better than the first mark's mood and sets its extent from that mood's own
 * share.
 */
package ru.jaltatec.app.ui.main.sections.feed.periodResults.view

import ru.jaltatec.app.R
import ru.jaltatec.app.core.getContext
import ru.jaltatec.app.core.networking.periodResultsScreen.FirstFiveMarkContent
import ru.jaltatec.app.core.networking.periodResultsScreen.FirstFiveMarkEvent
import ru.jaltatec.app.core.sumByFloat
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.core.utils.MarkBackgroundFactory
import ru.jaltatec.app.databinding.ItemPeriodResultFirstFiveMarkBinding

class PeriodResultsFirstFiveMarkItemHolder(
    val viewBinding: ItemPeriodResultFirstFiveMarkBinding,
    val clickListener: PeriodResultItemHolder.ClickListener
) : PeriodResultItemHolder<FirstFiveMarkEvent>(viewBinding.root) {
	
	override fun applyData(data: FirstFiveMarkEvent) {
		// Listeners are set again on each bind, so a recycled holder reports the item it currently
		// shows.
		viewBinding.goToMarkButton.setOnClickListener { clickListener.onActionButtonClick(data as PeriodResultItem) }
		viewBinding.shareButton.setOnClickListener { clickListener.onShareButtonClick(data as PeriodResultItem, viewBinding.root) }
        viewBinding.titleTextView.text = data.title
		// Marks with values 5 and 4 show as "5/4"; if the content or its marks are null, the text
		// is set to null.
		viewBinding.markTextView.text = data.firstFiveMarkContent?.marks?.map { it.value }?.joinToString("/")
		bindProgress(data.firstFiveMarkContent)
		viewBinding.subjectNameTextView.text = data.firstFiveMarkContent?.lesson?.subjectName
		val date = DateFormat.format(data.firstFiveMarkContent?.lesson?.date, "d MMM")
		// The short mark type text and the formatted lesson date are passed as the two format
		// arguments of s_by_s.
		viewBinding.reasonTextView.text = getContext(viewBinding).getString(R.string.s_by_s, data.firstFiveMarkContent?.lesson?.shortMarkTypeText, date)
		viewBinding.teacherNameTextView.text = data.teacherTitle
    }
    
    private fun bindProgress(recentMark: FirstFiveMarkContent?) {
        // Each sum keeps only categories whose markNumber is 0, then adds the percents of those
        // with the given mood, counting a null percent as 0; if no such group exists, the result
        // is null.
        val bestCamparePercent =
            recentMark
                ?.categories
                ?.groupBy { it.markNumber }
                ?.get(0)
                ?.groupBy { it.mood }
                ?.get("Good")
                ?.sumByFloat { it.percent ?: 0f }
        val normalCamparePercent =
            recentMark
                ?.categories
                ?.groupBy { it.markNumber }
                ?.get(0)
                ?.groupBy { it.mood }
                ?.get("Average")
                ?.sumByFloat { it.percent ?: 0f }
        val worseCamparePercent =
            recentMark
                ?.categories
                ?.groupBy { it.markNumber }
                ?.get(0)
                ?.groupBy { it.mood }
                ?.get("Bad")
                ?.sumByFloat { it.percent ?: 0f }

        // The progress segment starts after the share of better moods
        val startPercent = when (recentMark?.firstMark?.mood) {
            "Good" -> 0f
            "Average" -> bestCamparePercent ?: 0f
            "Bad" -> (bestCamparePercent ?: 0f) + (normalCamparePercent ?: 0f)
            else -> {
                0f
            }
        }

        // Example: for a "Bad" first mark with Good 30, Average 50 and Bad 20, startPercent is 80
        // and firstWayPercent is 20; an unknown mood leaves both at 0.
        val endPercent =
            when (recentMark?.firstMark?.mood) {
                "Bad" -> worseCamparePercent ?: 0f
                "Average" -> normalCamparePercent ?: 0f
                "Good" -> bestCamparePercent ?: 0f
                else -> 0f
            }

        // With no first mark, an empty mood string is passed for the colour.
        viewBinding.progress.firstWayColorStart =
            MarkBackgroundFactory.getMarkMoodColor(
					viewBinding.root.context,
					recentMark?.firstMark?.mood
						?: ""
                )
        // Both ends get the same mood colour as the start.
        viewBinding.progress.firstWayColorEnd =
            MarkBackgroundFactory.getMarkMoodColor(
					viewBinding.root.context,
					recentMark?.firstMark?.mood
						?: ""
                )

        viewBinding.progress.firstWayStartPercent = startPercent.toFloat()
        viewBinding.progress.firstWayPercent = endPercent.toFloat()
    }
}
