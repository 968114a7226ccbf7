package ru.jaltatec.app.ui.main.sections.lessonDetails.view.models

import ru.jaltatec.core.networking.models.HomeWork
import ru.jaltatec.core.FeedItem

/**
 * The homework with its completion state; homeworkCompleteTaskInProgress is true while a completion request runs.
 */
data class LessonDetailsHomeworkItem(
    val homework: HomeWork,
    val homeworkCompleteTaskInProgress: Boolean?,
    val homeworkChangedLabel: String?
) : FeedItem() {
    // Stable across completion changes, so the list rebinds the row with a payload.
    override val itemId: Long
        get() = ViewType.LESSON_DETAILS_HOMEWORK.ordinal.toLong()
    override val viewType: ViewType
        get() = ViewType.LESSON_DETAILS_HOMEWORK
}
