/*
 * Field-less list item for the pro banner row; its id is the object's hashCode.
 */
package ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views.adapter

import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

class SubjectDetailsMarkProBannerItem : FeedItem() {
    override val itemId: Long get() = hashCode().toLong()
    override val viewType: ViewType get() = ViewType.SUBJECT_DETAILS_MARK_PRO_BANNER
}
