/*
 * Binds one recent mark in a subject's mark list to its row view: click handling, new-mark marker,
 * mark value and colour, a progress segment, lock icon, work type, lesson date and theme.
 * applyData first stores the mark in recentMark, because the click lambda and bindProgress read
 * that field rather than the parameter. Content restriction decides what is shown: a restricted
 * mark that is not a log-entry mark loses its value text and progress and gets a lock icon, while
 * log-entry marks keep both. Restricted marks go through bindFree and unrestricted ones through
 * bindPaid.
 */
package ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views.adapter

import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.responses.SubjectDetailsRecentMark
import ru.jaltatec.app.core.setTextOrHide
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.sumByFloat
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.core.utils.MarkBackgroundFactory
import ru.jaltatec.app.databinding.ItemSubjectDetailsMarkBinding
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class SubjectDetailsMarkHolder(
    val viewBinding: ItemSubjectDetailsMarkBinding,
    val clickListener: FeedItemClickListener
) : FeedItemHolder<SubjectDetailsRecentMark>(viewBinding.root) {

    /**
     * Holds the last bound mark; the click listener reads it when the click happens, not when it
     * was set.
     */
    private lateinit var recentMark: SubjectDetailsRecentMark

    override fun applyData(data: SubjectDetailsRecentMark) {
        recentMark = data
        val isRestricted = data.contentRestricted()

        viewBinding.root.setOnClickListener {
            // The transition name is set before the callback so a shared-element transition on the
            // progress view uses the name that fits a double or a single mark.
            viewBinding.progress.transitionName = if (recentMark.isDoubleMark()) "firstMarkProgress" else "singleMarkProgress"
            clickListener.feedItemClick(recentMark)
        }

        //Если метка видна
        viewBinding.isViewedMarker.setVisibility((recentMark.isNew() == true) && !isRestricted)

        //В зависимости от типа меняем содержимое
        when (recentMark.isLogEntryMark()) {
            true -> viewBinding.markView.text = recentMark.value
            // A restricted mark that is not a log-entry mark shows empty text here.
            false -> viewBinding.markView.text = if (!isRestricted) recentMark.value else ""
        }

        viewBinding.markView.setTextColor(
            MarkBackgroundFactory.getMarkMoodColor(
                viewBinding.root.context,
                recentMark.firstMark
            )
        )

        // Progress is bound unless the mark is restricted and not a log-entry mark, the exact
        // inverse of the lock icon condition below.
        if (isRestricted) {
            if (recentMark.isLogEntryMark())
                bindProgress()
        } else {
            bindProgress()
        }

        viewBinding.lockImageView.setVisibility(isRestricted && !recentMark.isLogEntryMark())
        viewBinding.theme.text = if (!isRestricted) recentMark.lesson?.theme else ""
        viewBinding.theme.setVisibility(!recentMark.lesson?.theme.isNullOrEmpty())

        if (!isRestricted)
            bindPaid(recentMark)
        else
            bindFree(recentMark)
    }


    /**
     * Uses only categories whose markNumber is 0 and sums their percentages per mood, with null
     * counting as 0. The segment starts after the moods ranked above the first mark's mood: with
     * Good 50, Average 30, Bad 20 and a Bad first mark, it starts at 80 and spans 20.
     */
    private fun bindProgress() {
        val workTypePercents =
            recentMark.categories?.groupBy { it.markNumber }?.get(0)?.groupBy { it.mood }
        val goodPercent = workTypePercents?.get("Good")?.sumByFloat { it.percent ?: 0f }
        val averagePercent = workTypePercents?.get("Average")?.sumByFloat { it.percent ?: 0f }
        val badPercent = workTypePercents?.get("Bad")?.sumByFloat { it.percent ?: 0f }

        val startPercent = when (recentMark.firstMark?.mood) {
            "Average" -> goodPercent ?: 0f
            "Bad" -> (goodPercent ?: 0f) + (averagePercent ?: 0f)
            else -> 0f
        }

        // Start and end take the same mood colour, so the segment is one solid colour.
        viewBinding.progress.setFirstWayColorStart(
            MarkBackgroundFactory.getMarkMoodColor(
                viewBinding.root.context,
                recentMark.firstMark
            )
        )

        viewBinding.progress.setFirstWayColorEnd(
            MarkBackgroundFactory.getMarkMoodColor(
                viewBinding.root.context,
                recentMark.firstMark
            )
        )

        viewBinding.progress.setFirstWayStartPercent(startPercent)
        viewBinding.progress.setFirstWayPercent(
            when (recentMark.firstMark?.mood) {
                "Good" -> goodPercent ?: 0f
                "Average" -> averagePercent ?: 0f
                "Bad" -> badPercent ?: 0f
                else -> 0f
            }
        )
    }

    /**
     * Used for restricted marks. Final marks show the by-period label instead of markTypeText. The
     * date is formatted as day plus month name and wrapped in the by_s string, and a missing date
     * clears the text.
     */
    private fun bindFree(recentMark: SubjectDetailsRecentMark) {
        val markDate = DateFormat.formatOrElse(recentMark.lesson?.date, "d MMMM")
        viewBinding.workType.setTextOrHide(if (recentMark.isFinal()) viewBinding.root.context.getString(R.string.mark_by_period) else recentMark.markTypeText)

        if (recentMark.lesson?.date != null)
            viewBinding.lessonDate.text =
                viewBinding.root.context.getString(R.string.by_s, markDate)
        else
            viewBinding.lessonDate.text = ""

        viewBinding.theme.setTextOrHide(recentMark.lesson?.theme)

    }

    /**
     * Used for unrestricted marks; it sets the same fields in the same way as bindFree.
     */
    private fun bindPaid(recentMark: SubjectDetailsRecentMark) {
        val markDate = DateFormat.formatOrElse(recentMark.lesson?.date, "d MMMM")

        viewBinding.workType.setTextOrHide(if (recentMark.isFinal()) viewBinding.root.context.getString(R.string.mark_by_period) else recentMark.markTypeText)

        if (recentMark.lesson?.date != null)
            viewBinding.lessonDate.text =
                viewBinding.root.context.getString(R.string.by_s,  markDate)
        else
            viewBinding.lessonDate.text = ""

        viewBinding.theme.setTextOrHide(recentMark.lesson?.theme)
    }
}
