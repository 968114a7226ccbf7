/*
 * Title row with an optional string resource and an optional background color.
 */
package ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views.adapter

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

data class SubjectDetailsListTitle(
    @StringRes val stringRes: Int?,
    @ColorInt val backgroundColor: Int?,
) : FeedItem() {
    /**
     * Derived from the text and the color, so two titles with the same text and color get the same
     * id.
     */
    override val itemId: Long
        get() = hashCode().toLong()

    override val viewType: FeedItem.ViewType
        get() = FeedItem.ViewType.SUBJECT_DETAILS_LIST_TITLE

    override val serializableName: String
        get() = "SubjectDetailsListTitle"
}
