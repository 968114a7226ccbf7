package ru.jaltatec.app.ui.main.sections.lessonDetails.view.models

import androidx.annotation.StringRes
import ru.jaltatec.core.FeedItem

/**
 * A section title; the view type picks the title layout of the section.
 */
data class LessonDetailsTitleItem(
    @StringRes val title: Int,
    override val viewType: ViewType
) : FeedItem() {
    override val itemId: Long
        get() = hashCode().toLong()
}
