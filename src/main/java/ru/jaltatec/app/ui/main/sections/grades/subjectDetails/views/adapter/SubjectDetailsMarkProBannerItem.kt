package ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views.adapter

import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

class SubjectDetailsMarkProBannerItem : FeedItem() {
    /**
     * The item has no fields to key on, so its id is taken from hashCode().
     */
    override fun getItemId(): Long = hashCode().toLong()
    override fun getViewType(): ViewType = ViewType.SUBJECT_DETAILS_MARK_PRO_BANNER
}
