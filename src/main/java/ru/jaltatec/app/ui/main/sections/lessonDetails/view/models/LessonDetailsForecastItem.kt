/*
 * A feed row holding one forecast text. Its itemId is the text-based hashCode, so equal texts
 * share an id.
 */
package ru.jaltatec.app.ui.main.sections.lessonDetails.view.models

import ru.jaltatec.core.FeedItem

/**
 * The mark forecast text.
 */
data class LessonDetailsForecastItem(
    val text: String
) : FeedItem() {
    override val itemId: Long
        get() = hashCode().toLong()
    override val viewType: ViewType
        get() = ViewType.LESSON_DETAILS_FORECAST
}
