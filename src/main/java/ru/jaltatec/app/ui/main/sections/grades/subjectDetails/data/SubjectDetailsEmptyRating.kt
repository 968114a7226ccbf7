/*
 * Feed item shown in place of a rating, holding the optional period that its holder names in the
 * no-marks message.
 */
package ru.jaltatec.app.ui.main.sections.grades.subjectDetails.data

import ru.jaltatec.app.core.networking.responses.Period
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

data class SubjectDetailsEmptyRating(val period: Period?) : FeedItem() {
    /**
     * The id comes from the data-class hashCode, which is built from period.
     */
    override val itemId: Long get() {
        return hashCode().toLong()
    }

    override val viewType: ViewType get() {
        return ViewType.SUBJECT_DETAILS_EMPTY_RATING_WRAPPER
    }
}
