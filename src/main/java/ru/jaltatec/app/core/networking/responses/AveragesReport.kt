/*
 * Feed item presenting an averages report, with per-subject averages, under the
 * grades-report-title view type.
 */
package ru.jaltatec.app.core.networking.responses

import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

data class AveragesReport(
    val averageMark: Double? = null,
    val knowledgeAreaGroup: String? = null,
    val knowledgeAreaGroupName: String? = null,
    val subjectsAverages: List<SubjectAverageMark>? = null
) : FeedItem() {

    companion object {
        const val SERIALIZABLE_NAME = "AveragesReport"
    }

    /**
     * Data-class hash of all four fields: equal reports share an id, and distinct ones can
     * collide.
     */
    override val itemId: Long get() = hashCode().toLong()

    override val viewType: ViewType get() = ViewType.GRADES_REPORT_TITLE

    override val serializableName: String get() = SERIALIZABLE_NAME
}
