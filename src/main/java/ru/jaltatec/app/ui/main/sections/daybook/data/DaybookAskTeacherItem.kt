package ru.jaltatec.app.ui.main.sections.daybook.data

import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.models.MessengerEntryPoint

/**
 * The "ask the teacher" row under a day's lessons.
 */
data class DaybookAskTeacherItem(
    val askTeacher: MessengerEntryPoint
) : FeedItem() {
    override val itemId: Long
        get() = hashCode().toLong()
    override val viewType: ViewType
        get() = ViewType.WEEKLY_DAY_BOOK_ASK_TEACHER
}
