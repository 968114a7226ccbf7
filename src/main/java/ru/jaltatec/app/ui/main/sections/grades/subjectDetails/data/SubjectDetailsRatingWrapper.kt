/*
 * Feed item that carries an optional Rating into the subject-details list, where its holder draws
 * ranking places from it.
 */
package ru.jaltatec.app.ui.main.sections.grades.subjectDetails.data

import ru.jaltatec.app.core.networking.models.Rating
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

class SubjectDetailsRatingWrapper(
        val rating: Rating? = null
) : FeedItem() {
    /**
     * Fixed once at construction from this instance's hashCode.
     */
    override val itemId = this.hashCode().toLong()
    override val viewType = ViewType.SUBJECT_DETAILS_RATING_WRAPPER
    override val serializableName = "SubjectDetailsRatingWrapper"
}
