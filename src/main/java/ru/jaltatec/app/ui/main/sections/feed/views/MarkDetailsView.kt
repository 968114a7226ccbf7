/*
 * Declares what a mark details presenter can tell its screen to do. It can show the mark, its
 * chart, the ratings with their categories, the ranking place and an ask-teacher entry point. It
 * can also open subject details, log a rating interaction and start a postponed transition.
 */
package ru.jaltatec.app.ui.main.sections.feed.views

import android.view.View
import ru.jaltatec.app.core.fragments.CoreView
import ru.jaltatec.app.core.networking.models.Category
import ru.jaltatec.app.core.networking.models.MarkDetails
import ru.jaltatec.app.core.networking.models.MessengerEntryPoint
import ru.jaltatec.app.core.networking.responses.MarkDetailsResponse
import ru.jaltatec.app.core.networking.responses.RankingPlace

interface MarkDetailsView : CoreView {
    fun showMarkDetails(markDetails: MarkDetailsResponse, showClues: Boolean)
    fun showChart(markDetails: MarkDetailsResponse)
    fun showSubjectDetails(personId: Long, id: Long, subjectId: Long, periodId: Long)
    fun showRating(markDetails: MarkDetails, allCategories: List<Category>)
    fun logRatingSubject(item: String, type: View)
    fun showRankingPlace(rankingPlace: RankingPlace?, opened: Boolean)
    fun showAskTeacherButton(messengerEntryPoint: MessengerEntryPoint?, opened: Boolean)
    fun startPostponedTransition()
}
