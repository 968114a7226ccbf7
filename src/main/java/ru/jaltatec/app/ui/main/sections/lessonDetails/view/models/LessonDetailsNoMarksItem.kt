package ru.jaltatec.app.ui.main.sections.lessonDetails.view.models

import ru.jaltatec.core.FeedItem

/**
 * Stands in the marks section when the lesson has no marks.
 */
class LessonDetailsNoMarksItem : FeedItem() {
    override val itemId: Long
        get() = ViewType.LESSON_DETAILS_NO_MARKS.ordinal.toLong()
    override val viewType: ViewType
        get() = ViewType.LESSON_DETAILS_NO_MARKS

    override fun equals(other: Any?): Boolean = other is LessonDetailsNoMarksItem

    override fun hashCode(): Int = viewType.hashCode()
}
