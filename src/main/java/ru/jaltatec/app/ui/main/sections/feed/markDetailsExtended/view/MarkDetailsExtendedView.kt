/*
 * Contract the screen implements so its presenter can render a mark's details, recent marks,
 * charts, average mark and ratings, and can open subject, lesson and other mark screens. Most
 * render calls carry a paid flag alongside their data.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetailsExtended.view

import android.view.View

import ru.jaltatec.app.core.fragments.CoreView
import ru.jaltatec.app.core.networking.models.Category
import ru.jaltatec.app.core.networking.models.MarkDetails
import ru.jaltatec.app.core.networking.responses.AmendedMarkDetailsResponse
import ru.jaltatec.app.core.networking.responses.AverageMark
import ru.jaltatec.app.core.networking.responses.Period
import ru.jaltatec.app.core.networking.responses.RecentMark
import ru.jaltatec.app.core.networking.responses.ReportDetailsResponse
import ru.jaltatec.app.ui.main.rating.view.adapter.RatingItem
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

interface MarkDetailsExtendedView : CoreView {

    fun showRecentMarks(items: List<FeedItem>, paid: Boolean)

    /**
     * The response may be null, so implementations must handle a missing mark.
     */
    fun showMarkInfo(response: AmendedMarkDetailsResponse?, paid: Boolean)

    /**
     * Either plot response may be null independently of the other.
     */
    fun showCharts(reportsPlot: ReportDetailsResponse?, groupReportsPlot: ReportDetailsResponse?, paid: Boolean)

    /**
     * Only mood is non-null here; the average and the period may be absent.
     */
    fun showAverageMark(averageMark: AverageMark?, paid: Boolean, mood: String, period: Period?)

    fun showRatingsTurnOff()

    fun showRating(rankingPlaces: List<RatingItem>?, paid: Boolean)

    fun startPostponedTransition()

    fun openSubjectDetailsScreen(personId: Long, groupId: Long, subjectId: Long, periodId: Long)

    fun openLessonScreen(personId: Long, groupId: Long, lessonId: Long)

    fun openMarkDetailsScreen(personId: Long, groupId: Long, markId: Long, recentMark: RecentMark, view: View)

    fun showMarkDetails(markDetails: MarkDetails, categories: MutableList<Category>)

    fun logRatingSubject(content: String, view: View)

    /**
     * Takes the same ids, in the same order, as openSubjectDetailsScreen.
     */
    fun showSubjectDetails(personId: Long, groupId: Long, subjectId: Long, periodId: Long)

}
