/*
 * Callbacks the rating-by-subject screen implements: the payment screen, loading errors, ranking
 * places, the filter state with its group name, the subject, the group place, the weekly pages,
 * the help link and the paid container.
 */
package ru.jaltatec.app.ui.main.rating.bySubject.view

import ru.jaltatec.app.ui.main.rating.bottomSheet.RatingBottomSheetDialogFragment
import ru.jaltatec.app.ui.main.rating.bySubject.view.adapter.ParallelWeeklyRating
import ru.jaltatec.core.networking.models.Subject
import ru.jaltatec.core.networking.ratingGlobal.models.RankingPlace
import ru.jaltatec.core_ui.CoreView

interface RatingBySubjectView : CoreView {
    fun showPaymentScreen()
    fun showLoadingError(throwable: Throwable)
    fun showRankingPlaces(places: List<RankingPlace>)
    fun showFilterState(filter: RatingBottomSheetDialogFragment.Filter, groupName: String?)
    fun showAvgLabel(isCriteria: Boolean?)
    fun showSubject(subject: Subject)
    fun showGroupPlace(place: Int?, contentRestricted: Boolean)
    fun showWeeklyRating(items: List<ParallelWeeklyRating>, fromBegin: Boolean)
    fun getHelp(url: String)
    fun displayPaidContainer(visibility: Boolean)
}
