package ru.jaltatec.app.ui.main.rating.bySubject.view.adapter

import ru.jaltatec.core.networking.ratingBySubjectScreen.GroupWeeklyRating

/**
 * Told which group's details to show when a group is selected in a week's list.
 */
interface GroupRatingDetailsMonitor {
    fun showRatingDetails(groupWeeklyRating: GroupWeeklyRating)
}
