/*
 * Turns each period-results direction into a global action of the main graph, with Back popping
 * the stack. The direction's ids are copied into the action's arguments. The daybook, rating and
 * grades actions receive their extra arguments through setters after the action is built.
 */
package ru.jaltatec.app.core.navigation

import androidx.navigation.NavController
import ru.jaltatec.app.MainNavigationGraphDirections
import ru.jaltatec.app.core.safeNavigate
import ru.jaltatec.app.core.safeNavigateUp
import ru.jaltatec.app.ui.main.rating.common.ratingTabs.RatingTabsAdapter
import ru.jaltatec.app.ui.main.sections.daybook.view.WeeklyDayBookFragment
import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.ActivePageWrapper
import ru.jaltatec.core.navigation.NavigationApi
import ru.jaltatec.periodresults.navigation.PeriodResultsNavigationDirections

/**
 * The period results screen leads to the subject, mark, daybook, rating and grades screens of the
 * main graph.
 */
class PeriodResultNavigationImpl(
    private val navController: NavController
) : NavigationApi<PeriodResultsNavigationDirections> {

    /**
     * This block body discards what safeNavigate and safeNavigateUp return, so navigate yields
     * Unit.
     */
    override fun navigate(direction: PeriodResultsNavigationDirections) {
        // The three daybook directions share one action and differ only in the filter: ToDayBook
        // sets none and keeps the action's default, while the other two pass the marks or
        // homeworks constant of WeeklyDayBookFragment.
        when (direction) {
            is PeriodResultsNavigationDirections.Back -> navController.safeNavigateUp()
            is PeriodResultsNavigationDirections.ToSubjectDetails -> navController.safeNavigate(
                MainNavigationGraphDirections.actionGlobalSubjectDetails(
                    direction.personId, direction.groupId, direction.subjectId, direction.periodId
                )
            )
            is PeriodResultsNavigationDirections.ToMarkDetails -> navController.safeNavigate(
                MainNavigationGraphDirections.actionGlobalMarkDetails(
                    direction.personId, direction.groupId, direction.markId, null
                )
            )
            is PeriodResultsNavigationDirections.ToDayBook ->
                navController.safeNavigate(MainNavigationGraphDirections.actionGlobalDaybookGraph())
            is PeriodResultsNavigationDirections.ToDayBookMarks -> navController.safeNavigate(
                MainNavigationGraphDirections.actionGlobalDaybookGraph().setFilter(WeeklyDayBookFragment.EXTRA_ACTION_FILTER_MARKS)
            )
            is PeriodResultsNavigationDirections.ToDayBookHomeworks -> navController.safeNavigate(
                MainNavigationGraphDirections.actionGlobalDaybookGraph().setFilter(WeeklyDayBookFragment.EXTRA_ACTION_FILTER_HOMEWORKS)
            )
            is PeriodResultsNavigationDirections.ToCommonRating -> navController.safeNavigate(
                MainNavigationGraphDirections.actionGlobalRatingCommon().setActiveTab(
                    when (direction.tab) {
                        // Tabs are mapped by name, one branch per value, so a Tab added to
                        // PeriodResultsNavigationDirections needs its own branch here, and the
                        // order of the two enums does not matter.
                        PeriodResultsNavigationDirections.Tab.RATING_PERSONAL -> RatingTabsAdapter.Tabs.RATING_PERSONAL
                        PeriodResultsNavigationDirections.Tab.RATING_GROUP -> RatingTabsAdapter.Tabs.RATING_GROUP
                    }
                )
            )
            is PeriodResultsNavigationDirections.ToGrades -> navController.safeNavigate(
                MainNavigationGraphDirections.actionGlobalGradesGraph().also {
                    // The grades arguments are plain properties, set on the built action inside
                    // also before it is passed on: the page is always a wrapper of 0, and the
                    // period comes from the direction.
                    it.activePage = ActivePageWrapper(0)
                    it.periodId = direction.periodId
                }
            )
        }
    }
}
