package ru.jaltatec.core.networking.subjectDetailsScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem

@Serializable
data class SubjectAverageMarksWrapper(
    val subjectDetailsResponse: SubjectDetailsResponse,
    val backgroundColor: Int?
) : FeedItem() {
    /**
     * Id comes from the data-class hashCode, so it changes whenever the response or color changes.
     */
    override fun getItemId(): Long {
        return this.hashCode().toLong()
    }

    override fun getViewType(): ViewType {
        return ViewType.SUBJECT_PROGRESS_AVERAGE_WRAPPER
    }


    override val serializableName: String
        get() = "SubjectAverageMarksWrapper"
}
