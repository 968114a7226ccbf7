/*
 * A serializable feed entry that pairs a subject with its optional average mark and trend string.
 */
package ru.jaltatec.app.core.networking.responses

import java.io.Serializable

import ru.jaltatec.app.core.networking.models.Subject
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

data class SubjectAverageMark(
    val subject: Subject?,
    val averageMark: Double? = null,
    val averageMarkTrend: String? = null,
) : FeedItem(), Serializable {
    /**
     * The data-class hash covers all three fields, so entries with equal contents share an item
     * id.
     */
    override val itemId: Long get() = hashCode().toLong()
    override val viewType: ViewType get() = ViewType.GRADES_REPORT_SUBJECT
    override val serializableName: String get() = SERIALIZABLE_NAME
    companion object {const val SERIALIZABLE_NAME = "SubjectAverageMark"}
}
