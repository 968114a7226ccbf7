/*
 * Feed item for a subject that has no recent marks.
 */
package ru.jaltatec.app.core.networking.gradesScreen

import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

data class GradesEmptyRecentMarks(
    val subjectName: String
) : FeedItem() {

    /**
     * Equal subjectName values give equal ids, through the data-class hash.
     */
    override val itemId: Long get() = hashCode().toLong()

    override val viewType: ViewType get() = ViewType.SUBJECT_MARKS_EMPTY
}
