/*
 * Subject details list entry that holds a messenger entry point and an optional color int for its
 * background.
 */
package ru.jaltatec.app.ui.main.sections.grades.subjectDetails.data

import androidx.annotation.ColorInt
import ru.jaltatec.app.core.networking.models.MessengerEntryPoint
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

data class SubjectDetailsMessengerEntryPointItem(
    val messengerEntryPoint: MessengerEntryPoint,
    @ColorInt val backgroundColor: Int? = null,
    override val viewType: FeedItem.ViewType = FeedItem.ViewType.SUBJECT_DETAILS_MESSENGER_ENTRY_POINT,
) : FeedItem() {
    /**
     * Computed once from the constructor properties, so equal items get the same id.
     */
    override val itemId: Long = hashCode().toLong()
}
