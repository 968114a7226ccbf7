/*
 * Feed list item carrying a subject-grades section title; its id is the data-class hashCode, so
 * equal titles share an id.
 */
package ru.jaltatec.app.ui.main.sections.grades.views

import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

data class GradesTitle(
        val title: String
): FeedItem() {
    override val viewType: ViewType get() = ViewType.SUBJECT_GRADES_TITLE
    override val itemId: Long get() = hashCode().toLong()
    override val serializableName: String get() = "GradesTitle"
}
