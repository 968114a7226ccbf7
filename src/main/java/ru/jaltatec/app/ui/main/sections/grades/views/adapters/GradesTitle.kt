/*
 * A feed item that carries one title string and is shown with the SUBJECT_GRADES_TITLE view type.
 */
package ru.jaltatec.app.ui.main.sections.grades.views.adapters

import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

data class GradesTitle(val title: String) : FeedItem() {
    /**
     * The data-class hashCode depends only on title, so equal titles get the same itemId.
     */
    override val itemId: Long get() = hashCode().toLong()

    override val viewType: ViewType
        get() = ViewType.SUBJECT_GRADES_TITLE
    override val serializableName: String get() = this::class.java.simpleName
}
