/*
 * Packages a subject details response and an optional background color as a serializable feed item
 * whose id comes from its contents.
 */
package ru.jaltatec.core.networking.subjectDetailsScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem

@Serializable
data class SubjectAverageMarksWrapper(
    val subjectDetailsResponse: SubjectDetailsResponse,
    val backgroundColor: Int?
) : FeedItem() {
    /**
     * Derived from the data-class hash, so equal wrappers share an id, and the Int hash widened to
     * Long keeps ids within 32-bit range.
     */
    override val itemId: Long get() {
        return this.hashCode().toLong()
    }

    override val viewType: ViewType get() {
        return ViewType.SUBJECT_PROGRESS_AVERAGE_WRAPPER
    }


    override val serializableName: String
        get() = "SubjectAverageMarksWrapper"
}
