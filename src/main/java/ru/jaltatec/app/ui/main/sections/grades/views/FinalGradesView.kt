/*
 * Lets the presenter push grade items with their paid state, and set the payment banner's text,
 * visibility and list padding.
 */
package ru.jaltatec.app.ui.main.sections.grades.views

import ru.jaltatec.app.core.fragments.CoreView
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

interface FinalGradesView : CoreView {
    fun showGrades(newItems: List<FeedItem>, paid: Boolean)
    fun showPaidContainer(text: String, visibility: Boolean, needPadding: Boolean)
}
