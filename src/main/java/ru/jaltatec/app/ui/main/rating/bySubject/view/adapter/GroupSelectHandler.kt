/*
 * Receives the group the user taps in a week's groups list.
 */
package ru.jaltatec.app.ui.main.rating.bySubject.view.adapter

import ru.jaltatec.core.networking.ratingBySubjectScreen.Group

interface GroupSelectHandler {
    fun onGroupSelected(group: Group)
}
