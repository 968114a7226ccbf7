/*
 * Callbacks the group rating presenter calls: the tabs header subtitle, the subjects list, the
 * paid container, the help link and opening one subject's rating.
 */
package ru.jaltatec.app.ui.main.rating.common.ratingGroup.view

import ru.jaltatec.core.networking.ratingCommonScreen.group.RatingSubject
import ru.jaltatec.core.networking.requests.RatingBySubjectRequest
import ru.jaltatec.core_ui.CoreView

interface RatingGroupView : CoreView {
    fun setTabsScreenHeader(subtitle: String?)
    fun showSubjectsRating(subjects: List<RatingSubject>)
    fun showPaidContainer(visibility: Boolean)
    fun getHelp(url: String)
    fun openRatingBySubjectScreen(ratingBySubjectRequest: RatingBySubjectRequest)
}
