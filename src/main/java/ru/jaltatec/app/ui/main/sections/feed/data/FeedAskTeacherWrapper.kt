/*
 * Wraps one AskTeacher as a feed row; its itemId is the data-class hash of that value.
 */
package ru.jaltatec.app.ui.main.sections.feed.data

import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.models.AskTeacher

data class FeedAskTeacherWrapper(
    val askTeacher: AskTeacher
) : FeedItem() {
    override val itemId: Long
        get() = hashCode().toLong()
    override val viewType: ViewType
        get() = ViewType.FEED_ASK_TEACHER_WRAPPER
}
