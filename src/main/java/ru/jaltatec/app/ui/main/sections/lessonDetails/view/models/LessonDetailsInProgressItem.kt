/*
 * Marks an upload in progress as a single list row whose identity depends on no data.
 */
package ru.jaltatec.app.ui.main.sections.lessonDetails.view.models

import ru.jaltatec.core.FeedItem

/**
 * Placeholder of a result file being uploaded.
 */
class LessonDetailsInProgressItem : FeedItem() {
    /**
     * The id is fixed by the view type's position in its enum, so it is the same for every
     * instance.
     */
    override val itemId: Long
        get() = ViewType.LESSON_DETAILS_IN_PROGRESS.ordinal.toLong()
    override val viewType: ViewType
        get() = ViewType.LESSON_DETAILS_IN_PROGRESS

    /**
     * Every instance equals every other, which matches the shared id and hash.
     */
    override fun equals(other: Any?): Boolean = other is LessonDetailsInProgressItem

    override fun hashCode(): Int = viewType.hashCode()
}
