package ru.jaltatec.app.ui.main.rating.bySubject.view.adapter

import java.io.Serializable
import ru.jaltatec.core.networking.ratingBySubjectScreen.GroupWeeklyRating

/**
 * A group's weekly rating with the selection flag; Serializable so a list of them can travel in a
 * diff payload Bundle.
 */
data class GroupSelectableRating(
    val isSelected: Boolean?,
    val groupWeeklyRating: GroupWeeklyRating
) : Serializable
