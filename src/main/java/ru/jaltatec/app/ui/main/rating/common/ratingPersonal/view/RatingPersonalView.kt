/*
 * Declares what a personal rating screen has to offer, on top of CoreView. It sets the header,
 * shows or hides the paid container, and fills the class and parallel rankings and the subject
 * top. It also shows a description label and a bottom sheet of ranking places, and opens help by
 * URL and the payment, subject rating and grades screens.
 */
package ru.jaltatec.app.ui.main.rating.common.ratingPersonal.view

import ru.jaltatec.core.networking.Period
import ru.jaltatec.core.networking.ratingCommonScreen.personal.RatingSubject
import ru.jaltatec.core.networking.ratingGlobal.RatingBottomSheet
import ru.jaltatec.core.networking.ratingGlobal.models.RankingPlace
import ru.jaltatec.core.networking.requests.RatingBySubjectRequest
import ru.jaltatec.core_ui.CoreView

interface RatingPersonalView : CoreView {
    fun setTabsScreenHeader(subtitle: String?, isGroupRatingVisible: Boolean?)
    fun openRatingBottomSheet(
        places: List<RankingPlace>,
        group: RatingBottomSheet.Group,
        isGroupSelected: Boolean,
        isCriteria: Boolean?
    )
    fun showDescriptionLabel(description: String?)
    fun showRatingInClass(rankingPlaces: List<RankingPlace>?)
    fun showRatingInParallel(rankingPlaces: List<RankingPlace>?)
    fun showSubjectTop(subjectList: List<RatingSubject>, subjectTitle: String?)
    fun showPaidContainer(visibility: Boolean)
    fun getHelp(url: String)
    fun openPaymentScreen()
    fun openRatingBySubjectScreen(ratingBySubjectRequest: RatingBySubjectRequest)
    fun openGradesScreen(period: Period?)
}
