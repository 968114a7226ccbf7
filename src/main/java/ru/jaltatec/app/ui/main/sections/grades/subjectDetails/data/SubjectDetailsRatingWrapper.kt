package ru.jaltatec.app.ui.main.sections.grades.subjectDetails.data

import ru.jaltatec.app.core.networking.models.Rating
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

class SubjectDetailsRatingWrapper(
        val rating: Rating? = null
) : FeedItem() {
    /**
     * Not a data class, so this identity hash gives each instance its own id, fixed when it is
     * built.
     */
    private val itemId = this.hashCode().toLong()
    private val viewType = ViewType.SUBJECT_DETAILS_RATING_WRAPPER
    private val serializableName = "SubjectDetailsRatingWrapper"

    override fun getItemId(): Long = itemId

    override fun getViewType() = viewType

    override fun getSerializableName(): String = serializableName
}
