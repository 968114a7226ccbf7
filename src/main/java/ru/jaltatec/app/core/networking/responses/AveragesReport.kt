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
     * The id comes from the data-class hashCode, so equal contents share an id and any field
     * change alters it.
     */
    override fun getItemId(): Long = hashCode().toLong()

    override fun getViewType(): ViewType = ViewType.GRADES_REPORT_TITLE

    override fun getSerializableName(): String = SERIALIZABLE_NAME
}
