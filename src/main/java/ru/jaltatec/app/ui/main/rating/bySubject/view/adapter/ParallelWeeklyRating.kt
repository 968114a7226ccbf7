package ru.jaltatec.app.ui.main.rating.bySubject.view.adapter

/**
 * One week of the parallel rating: its date range and the groups, one of them selected.
 */
data class ParallelWeeklyRating(
    val date: String?,
    val groupSelectableRating: List<GroupSelectableRating>
)
