/*
 * Navigation targets the period results screen can request. Data objects take no arguments, while
 * data classes carry the ids each destination needs and compare by value.
 */
package ru.jaltatec.periodresults.navigation

interface PeriodResultsNavigationDirections {
    data object Back : PeriodResultsNavigationDirections

    data class ToSubjectDetails(
        val personId: Long,
        val groupId: Long,
        val subjectId: Long,
        val periodId: Long,
    ) : PeriodResultsNavigationDirections

    /**
     * Unlike ToSubjectDetails, this direction carries no period id.
     */
    data class ToMarkDetails(val markId: Long, val personId: Long, val groupId: Long) : PeriodResultsNavigationDirections

    data object ToDayBook : PeriodResultsNavigationDirections

    data object ToDayBookMarks : PeriodResultsNavigationDirections

    data object ToDayBookHomeworks : PeriodResultsNavigationDirections

    /**
     * The tab value selects whether the common rating opens on the personal tab or the group tab.
     */
    data class ToCommonRating(val tab: Tab) : PeriodResultsNavigationDirections
    data class ToGrades(val periodId: Long) : PeriodResultsNavigationDirections

    enum class Tab {
        RATING_PERSONAL,
        RATING_GROUP,
    }
}
